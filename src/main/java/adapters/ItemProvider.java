/*
 * Binds one of three row kinds for a multi-type list, chosen by the mode fixed at construction: 0
 * about entries, 1 photo cells, anything else record rows. getLayoutId and convert branch on the
 * same mode. convert casts both the item and the owning adapter to the types that match the mode,
 * and reads the adapter's edit and selection flags.
 */
package adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import flc.ast.R;
import flc.ast.adapter.MyPhotosAdapter;
import flc.ast.adapter.MyRecordsAdapter;
import flc.ast.bean.MyRecordsBean;

import photo.PhotoItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class ItemProvider extends BaseItemProvider {
    /**
     * 0 selects about rows, 1 photo cells, and any other value record rows; the adapter passed in
     * must be the concrete type that branch casts to, or convert throws ClassCastException.
     */
    public final int mode;
    public final StkProviderMultiAdapter adapter;

    public ItemProvider(StkProviderMultiAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        switch (this.mode) {
            // With a real data count of 4, positions 0 to 2 keep the divider and position 3 hides
            // it.
            case 0:
                baseViewHolder.setText(R.id.tvAboutTitle, ((AboutItem) item).getTitle());
                // The divider is hidden on the last item
                baseViewHolder.setVisible(R.id.vAboutDivider,
                        baseViewHolder.getAdapterPosition() != ((DefAboutItemAdapter) this.adapter).getRealDataCount() - 1);
                return;
            case 1:
                PhotoItem photoItem = (PhotoItem) item;
                Glide.with(getContext()).load(photoItem.path).into((ImageView) baseViewHolder.getView(R.id.ivPhotoItem));
                // Check icon, edit mask and enabled state are reset first, so a recycled cell
                // carries nothing over from its previous item; the flags below then switch parts
                // back on.
                baseViewHolder.setGone(R.id.ivPhotoCheck, true);
                baseViewHolder.setGone(R.id.ivPhotoEditMask, true);
                baseViewHolder.setEnabled(R.id.ivPhotoItem, true);
                MyPhotosAdapter myPhotosAdapter = (MyPhotosAdapter) this.adapter;
                if (myPhotosAdapter.isEditMode) {
                    baseViewHolder.setVisible(R.id.ivPhotoEditMask, true);
                }
                // When all are selected, the check shows and the image is disabled, so it stops
                // taking clicks.
                if (myPhotosAdapter.isAllSelected) {
                    baseViewHolder.setVisible(R.id.ivPhotoCheck, true);
                    baseViewHolder.setEnabled(R.id.ivPhotoItem, false);
                }
                // The unchecked icon is the default and is replaced only when this photo is
                // selected.
                baseViewHolder.setImageResource(R.id.ivPhotoCheck, R.drawable.ic_photo_unchecked);
                if (photoItem.selected) {
                    baseViewHolder.setImageResource(R.id.ivPhotoCheck, R.drawable.ic_photo_checked);
                    return;
                }
                return;
            default:
                MyRecordsBean myRecordsBean = (MyRecordsBean) item;
                Glide.with(getContext()).load(myRecordsBean.recordTime).into((ImageView) baseViewHolder.getView(R.id.ivRecordImage));
                baseViewHolder.setText(R.id.tvRecordName, myRecordsBean.recordName);
                baseViewHolder.setText(R.id.tvRecordPath, myRecordsBean.recordPath);
                // Both branches set visibility and enabled state, so a recycled row never keeps
                // the look of the other mode.
                if (((MyRecordsAdapter) this.adapter).isEditMode) {
                    baseViewHolder.setVisible(R.id.ivRecordCheck, true);
                    baseViewHolder.setEnabled(R.id.llRecordContent, false);
                } else {
                    baseViewHolder.setVisible(R.id.ivRecordCheck, false);
                    baseViewHolder.setEnabled(R.id.llRecordContent, true);
                }
                if (myRecordsBean.checked) {
                    baseViewHolder.setImageResource(R.id.ivRecordCheck, R.drawable.ic_record_checked);
                    return;
                } else {
                    baseViewHolder.setImageResource(R.id.ivRecordCheck, R.drawable.ic_record_unchecked);
                    return;
                }
        }
    }

    @Override
    public final int getItemViewType() {
        // Every mode reports view type 1.
        switch (this.mode) {
            case 0:
                return 1;
            case 1:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final int getLayoutId() {
        // The layout choice follows the same mode split as convert, so each layout is bound by the
        // branch that uses its view ids.
        switch (this.mode) {
            case 0:
                return R.layout.item_about;
            case 1:
                return R.layout.item_my_photos;
            default:
                return R.layout.item_my_records;
        }
    }
}
