/*
 * Binds club cards for the home club chooser through a binding-based base adapter. Each card shows
 * a name, a description and up to two banner images, and its enter button reports the card's item
 * and position to the registered OnItemClick.
 */
package cn.vallario.app.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.databinding.ItemHomeClubChooseBinding;
import cn.vallario.app.home.model.ItemHomeClubChoose;

import java.util.List;

//首页，俱乐部选择器
public class AdapterHomeClubChoose
    extends
    BaseBindingAdapter<ItemHomeClubChoose, ItemHomeClubChooseBinding> {

  /**
   * Must be set through setListener before any enter button is tapped, since the click handler
   * calls it without a null check.
   */
  private OnItemClick mListener;

  public AdapterHomeClubChoose(Context context) {
    super(context);
  }

  public void setListener(OnItemClick listener) {
    mListener = listener;
  }

  @Override
  protected void onBindItem(ItemHomeClubChooseBinding holder,
                            ItemHomeClubChoose item, int position) {

    holder.tvName.setText(item.name);
    holder.tvDesc.setText(item.desc);
    setImage(holder.ivBanner1, item.banners, 0);
    setImage(holder.ivBanner2, item.banners, 1);
    holder.tvEnter.setOnClickListener(view -> {
      mListener.onEnterClick(item, position);
    });
  }

  private void setImage(ImageView iv, List<String> images, int index) {
    iv.getLayoutParams().width = (ScreenUtils.getScreenWidth()
        - ScreenUtils.dp2px(60)) / 2;
    // The width is half the screen after 60dp, and the height keeps a 179:101 ratio, so a width of
    // 358 pixels gives 358 * 101 / 179 = 202 pixels.
    iv.getLayoutParams().height = iv.getLayoutParams().width * 101 / 179;
    // A slot beyond the item's banner count shows the placeholder, which also replaces an image
    // left in a reused view.
    if (index < images.size()) {
      ImageUtils.loadImage(mContext, images.get(index), iv,
          R.drawable.default_img_fit);
    } else {
      iv.setImageResource(R.drawable.default_img_fit);
    }

  }

  public interface OnItemClick {
    void onEnterClick(ItemHomeClubChoose data, int position);
  }
}
