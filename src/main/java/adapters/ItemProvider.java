package adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.more.about.DefAboutItemAdapter;
import com.stark.more.entity.AboutItem;

import flc.ast.adapter.MyPhotosAdapter;
import flc.ast.adapter.MyRecordsAdapter;
import flc.ast.bean.MyRecordsBean;

import photo.PhotoItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Mode picks the row kind: 0 about entries, 1 photos, anything else records; adapter must be the
 * matching subclass or the cast in convert fails.
 */
public final class ItemProvider extends BaseItemProvider {
    public final int mode;
    public final StkProviderMultiAdapter adapter;

    public ItemProvider(StkProviderMultiAdapter stkProviderMultiAdapter, int i) {
        this.mode = i;
        this.adapter = stkProviderMultiAdapter;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        boolean z;
        int i = this.mode;
        switch (i) {
            case 0:
                baseViewHolder.setText(2131232475, ((AboutItem) obj).getTitle());
                // The divider is hidden on the last item
                baseViewHolder.setVisible(2131233547,
                        baseViewHolder.getAdapterPosition() != ((DefAboutItemAdapter) this.adapter).getRealDataCount() - 1);
                return;
            case 1:
                PhotoItem photoItem2 = (PhotoItem) obj;
                Glide.with(getContext()).load(photoItem2.path).into((ImageView) baseViewHolder.getView(2131231238));
                // Both overlays start hidden and the image enabled, since recycled holders may
                // keep state from an earlier row.
                baseViewHolder.setGone(2131231239, true);
                baseViewHolder.setGone(2131231237, true);
                baseViewHolder.setEnabled(2131231238, true);
                MyPhotosAdapter myPhotosAdapter = (MyPhotosAdapter) this.adapter;
                boolean z2 = myPhotosAdapter.isEditMode;
                z = myPhotosAdapter.isAllSelected;
                if (z2) {
                    baseViewHolder.setVisible(2131231237, true);
                }
                // With everything selected the check overlay shows and the image is disabled, even
                // outside edit mode.
                if (z) {
                    baseViewHolder.setVisible(2131231239, true);
                    baseViewHolder.setEnabled(2131231238, false);
                }
                // The unchecked icon is set first and replaced only for selected photos, so a
                // recycled holder never keeps a stale checked icon.
                baseViewHolder.setImageResource(2131231239, 2131166631);
                if (photoItem2.selected) {
                    baseViewHolder.setImageResource(2131231239, 2131166640);
                    return;
                }
                return;
            default:
                MyRecordsBean myRecordsBean = (MyRecordsBean) obj;
                Glide.with(getContext()).load(myRecordsBean.recordTime).into((ImageView) baseViewHolder.getView(2131231248));
                baseViewHolder.setText(2131232469, myRecordsBean.recordName);
                baseViewHolder.setText(2131232466, myRecordsBean.recordPath);
                z = ((MyRecordsAdapter) this.adapter).isEditMode;
                // Edit mode shows the checkbox and disables the other view; both branches set the
                // state so recycled rows stay consistent.
                if (z) {
                    baseViewHolder.setVisible(2131231249, true);
                    baseViewHolder.setEnabled(2131231989, false);
                } else {
                    baseViewHolder.setVisible(2131231249, false);
                    baseViewHolder.setEnabled(2131231989, true);
                }
                if (myRecordsBean.checked) {
                    baseViewHolder.setImageResource(2131231249, 2131166638);
                    return;
                } else {
                    baseViewHolder.setImageResource(2131231249, 2131166629);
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
        switch (this.mode) {
            case 0:
                return 2131428505;
            case 1:
                return 2131428510;
            default:
                return 2131428512;
        }
    }
}
