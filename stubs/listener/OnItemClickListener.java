// Stand-in for the picture-select kit's item click listener (renamed package; not BRVAH's).
package listener;

public interface OnItemClickListener {
    void onItemClick(int position, Object item);
}
