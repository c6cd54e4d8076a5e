/*
 * Renders one row type of a multi-type list, chosen by the mode given at construction. The mode
 * doubles as the item view type, picks the row layout and decides how convert casts and binds the
 * item. Modes 2, 4 and 5 have their own binding. Every other mode treats the item as a resource
 * bean with a name and thumbnail, and adds its description only in mode 3.
 */
package com.stark.camera.kit.height;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.bean.MyCollectBean;
import stark.common.bean.StkResBean;

/**
 * The app's row renderer for its lists, one mode per list: 2 collected articles, 3 flower types,
 * 4 hot words, 5 device pictures, 6 collected plants, 7 nurture grid.
 */
@SuppressWarnings("rawtypes")
public class GridItemProvider extends BaseItemProvider {
    public final int mode;

    public GridItemProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemViewType() {
        return mode;
    }

    @Override
    public int getLayoutId() {
        switch (mode) {
            case 2:
                return R.layout.item_grid_article;
            case 3:
                return R.layout.item_grid_type;
            case 4:
                return R.layout.item_grid_hot;
            case 5:
                return R.layout.item_grid_img;
            case 6:
                return R.layout.item_grid_plant;
            // Any mode outside 2 to 6, including 7, falls back to the nurture layout.
            default:
                return R.layout.item_grid_nurture;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        switch (mode) {
            case 2: {
                // TypesDesActivity stores the description in collId and the picture in collTime
                MyCollectBean bean = (MyCollectBean) item;
                holder.setText(R.id.tvItemName, bean.getCollName());
                holder.setText(R.id.tvItemDesc, bean.collId);
                load(holder, bean.collTime);
                break;
            }
            // Mode 4 rows hold plain strings and load no picture.
            case 4:
                holder.setText(R.id.tvItemName, (String) item);
                break;
            case 5:
                convertMedia(holder, (SelectMediaEntity) item);
                break;
            // Modes 3, 6, 7 and any unknown mode expect a StkResBean; another item type fails the
            // cast.
            default: {
                StkResBean bean = (StkResBean) item;
                holder.setText(R.id.tvItemName, bean.getName());
                if (mode == 3) {
                    holder.setText(R.id.tvItemDesc, bean.getDesc());
                }
                load(holder, bean.getThumbUrl());
                break;
            }
        }
    }

    /** A device picture with its check mark; the entry without a picture is the camera cell. */
    private void convertMedia(BaseViewHolder holder, SelectMediaEntity media) {
        ImageView iv = holder.getView(R.id.ivItemImage);
        // The Uri is used when present; the file path is used only when the Uri is null or empty.
        String src = TextUtils.isEmpty(media.getUri()) ? media.getPath() : media.getUri();
        if (TextUtils.isEmpty(src)) {
            // Clearing first cancels any Glide load still bound to this recycled view, so a late
            // picture cannot replace the camera icon.
            Glide.with(getContext()).clear(iv);
            iv.setScaleType(ImageView.ScaleType.CENTER);
            iv.setImageResource(android.R.drawable.ic_menu_camera);
        } else {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(src).into(iv);
        }
        // The check mark shows only for checked entries; gone also frees its layout space.
        holder.setGone(R.id.ivItemCheck, !media.isChecked());
    }

    private void load(BaseViewHolder holder, String url) {
        Glide.with(getContext()).load(url).into((ImageView) holder.getView(R.id.ivItemImage));
    }
}
