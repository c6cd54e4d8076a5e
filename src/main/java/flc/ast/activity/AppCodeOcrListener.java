package flc.ast.activity;

/**
 * Result of the Uri-based text recognition of SelImgActivity; handled like WordOcrListener.
 */
public class AppCodeOcrListener extends WordOcrListener {
    /**
     * Adds nothing; every result goes through WordOcrListener.onResult.
     */
    public AppCodeOcrListener(SelImgActivity activity) {
        super(activity);
    }
}
