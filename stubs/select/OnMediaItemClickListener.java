// Stand-in for the picture-select kit's listener for a picked photo (renamed package).
package select;

public interface OnMediaItemClickListener {
    void onSelectedPhoto(int position, Object item);
}
