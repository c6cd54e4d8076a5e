package photo;

/**
 * One photo of the MyPhotos folder, with its selection mark in edit mode.
 */
public class PhotoItem {
    public final String path;
    /**
     * False until the item is marked in edit mode.
     */
    public boolean selected;

    public PhotoItem(String path) {
        this.path = path;
    }
}
