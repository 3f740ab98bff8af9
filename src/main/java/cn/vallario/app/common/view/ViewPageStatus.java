/*
 * Shows a placeholder page in one of three states, empty, loading or error, inside the layout held
 * by the binding b, and records the current state in mStatus. Texts, image resources and image
 * sizes come from XML attributes through setVariable, which fills in defaults; each show call then
 * applies them to the shared text and image views. An optional custom empty layout takes the
 * default layout's place, but only in the empty state. A click anywhere on the view reports the
 * current mStatus to the listener set with setClickListener.
 */
package cn.vallario.app.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import cn.vallario.app.R;
import cn.vallario.app.databinding.ViewPageStatusBinding;

public class ViewPageStatus extends BaseBindingLinearLayout<ViewPageStatusBinding> {

    private String mEmptyText;
    private String mErrorText;
    private int mEmptyImgRes;
    private int mErrorImgRes;

    private float mImgWidth, mImgHeight;
    private float mErrorImgWidth, mErrorImgHeight;

    /**
     * Custom empty layout from setEmptyView; while it is set, showEmpty shows it in place of the
     * default layout and showError hides it.
     */
    private View layCustomEmptyPage;

    /**
     * Last state entered by a show call; hide leaves it unchanged, so it still names the state
     * shown before hiding.
     */
    private Status mStatus = Status.Empty;
    private OnPageStatusViewClick mListener;

    /**
     * 获取当前状态.
     *
     * @return 当前状态
     */
    public Status getStatus() {
        return mStatus;
    }

    public View setEmptyView(int layoutId) {
        // Each call inflates and adds another view, and only the latest is kept here, so earlier
        // ones stay in the root and later show calls no longer hide or show them.
        layCustomEmptyPage = inflate(mContext, layoutId, null);
        b.getRoot().addView(layCustomEmptyPage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return layCustomEmptyPage;
    }

    public ViewPageStatus(Context context) {
        this(context, null);
    }

    public ViewPageStatus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPageStatus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setEmptyView inflates with mContext, so it is assigned here.
        this.mContext = context;
        initVariable(attrs);
        // The listener is read at click time, so setClickListener may be called at any point.
        setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onStatusPageClick(mStatus);
            }
        });
    }

    /**
     * 裁剪文字尺寸
     */
    @Override
    protected void resizeView() {
        resizeText(b.tvPageStatus, 15f);
    }

    @Override
    protected boolean isHeightMatchParent() {
        return true;
    }

    /**
     * 初始化参数
     */
    private void initVariable(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ViewPageStatus);
        // The empty image defaults to 0, which shows no image, while the error image has a default
        // drawable; size attributes default to 0, which setVariable replaces.
        setVariable(typedArray.getString(R.styleable.ViewPageStatus_vps_emptyText),
                typedArray.getResourceId(R.styleable.ViewPageStatus_vps_emptyImage, 0),
                typedArray.getString(R.styleable.ViewPageStatus_vps_errorText),
                typedArray.getResourceId(R.styleable.ViewPageStatus_vps_errorImage, R.drawable.ic_page_status_load_fail),
                typedArray.getFloat(R.styleable.ViewPageStatus_vps_imageWidth, 0),
                typedArray.getFloat(R.styleable.ViewPageStatus_vps_imageHeight, 0),
                typedArray.getFloat(R.styleable.ViewPageStatus_vps_errorImageWidth, 0),
                typedArray.getFloat(R.styleable.ViewPageStatus_vps_errorImageHeight, 0)
        );
        typedArray.recycle();
    }

    /**
     * 当前的状态： Loading状态（不显示图片，显示加载文字） Empty状态(默认全部显示，包括背景和文字，需要换文字或图片请直接设置，有背景图片比例裁剪)
     * Error状态(默认显示背景，包括文字，如需修改设置文字)
     */
    public enum Status {
        Empty, Loading, Error
    }

    /**
     * 设置显示的相关参数
     *
     * @param sEmptyText     无数据时显示的信息
     * @param nEmptyImageRes 无数据图片资源（设置为0不显示）
     * @param sErrorText     错误填充文字
     * @param nErrorImageRes 错误填充图片（设置为0不显示）
     * @param imgWidth       无数据背景图宽
     * @param imgHeight      无数据背景图高
     * @param errorImgWidth  错误背景图宽
     * @param errorImgHeight 错误背景图高
     */
    public void setVariable(String sEmptyText, @DrawableRes int nEmptyImageRes, String sErrorText,
                            @DrawableRes int nErrorImageRes, float imgWidth, float imgHeight,
                            float errorImgWidth, float errorImgHeight) {
        // A null text falls back to a string resource; an empty string is kept as given.
        mEmptyText = sEmptyText == null ? getResources().getString(R.string.txt_empty_page) : sEmptyText;
        mEmptyImgRes = nEmptyImageRes;
        mErrorText = sErrorText == null ? getResources().getString(R.string.txt_empty_page_error) : sErrorText;
        mErrorImgRes = nErrorImageRes;
        // A size of 0 means unset: empty images default to 170 by 170 and error images to 80 by
        // 80, and these figures go to resizeView when the state is shown.
        mImgWidth = imgWidth == 0 ? 170 : imgWidth;
        mImgHeight = imgHeight == 0 ? 170 : imgHeight;
        mErrorImgWidth = errorImgWidth == 0 ? 80 : errorImgWidth;
        mErrorImgHeight = errorImgHeight == 0 ? 80 : errorImgHeight;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * 设置无数据填充文字
     *
     * @param sEmptyText
     */
    public void setEmptyText(String sEmptyText) {
        // A null is not replaced here; showEmpty then falls back to the txt_empty_page string.
        mEmptyText = sEmptyText;
    }

    /**
     * 设置无数据填充图
     *
     * @param nEmptyImageRes
     */
    public void setEmptyImageRes(@DrawableRes int nEmptyImageRes) {
        // Takes effect at the next showEmpty; 0 hides the image.
        mEmptyImgRes = nEmptyImageRes;
    }

    /**
     * 设置背景点击事件
     *
     * @param listener
     */
    public void setClickListener(OnPageStatusViewClick listener) {
        mListener = listener;
    }

    /**
     * 背景点击触发接口
     */
    public interface OnPageStatusViewClick {
        /**
         * 点击回调
         *
         * @param status 当前状态
         */
        void onStatusPageClick(Status status);
    }

    /**
     * 设置填充信息
     *
     * @param spannedInfo 要填充的信息
     */
    public void setText(Spanned spannedInfo) {
        // Unlike the String version, this does not make the text visible.
        b.tvPageStatus.setText(spannedInfo);
    }

    /**
     * 设置填充信息
     *
     * @param sInfo 要填充的信息
     */
    public void setText(String sInfo) {
        b.tvPageStatus.setVisibility(View.VISIBLE);
        b.tvPageStatus.setText(sInfo);
    }

    /**
     * 设置填充信息
     *
     * @param strInfoResId 要填充的信息
     */
    public void setText(int strInfoResId) {
        setText(getContext().getString(strInfoResId));
    }

    /**
     * 设置填充图片，同时要修改图片尺寸调用 @see setImageSize（int，int）
     *
     * @param nImageRes 填充图资源
     */
    public void setImage(@DrawableRes int nImageRes) {
        // 0 means no image: the view is hidden and no resource is loaded.
        if (nImageRes == 0) {
            b.ivPageStatus.setVisibility(View.GONE);
        } else {
            b.ivPageStatus.setVisibility(View.VISIBLE);
            b.ivPageStatus.setImageResource(nImageRes);
        }
    }

    /**
     * 设置空数据状态，将显示文字和图片
     */
    public void showEmpty() {
        if (layCustomEmptyPage != null) {
            // A custom empty page takes the default layout's place, and the text, image and size
            // below are not applied.
            b.layDefault.setVisibility(GONE);
            layCustomEmptyPage.setVisibility(VISIBLE);
        } else {
            b.layDefault.setVisibility(View.VISIBLE);
            b.tvPageStatus.setVisibility(View.VISIBLE);
            // The image is made visible first, and setImage hides it again when mEmptyImgRes is 0,
            // so this order decides the final state.
            b.ivPageStatus.setVisibility(View.VISIBLE);
            setImage(mEmptyImgRes);
            // A null here can only come from setEmptyText(null), because setVariable never stores
            // null.
            if (mEmptyText != null) {
                setText(mEmptyText);
            } else {
                setText(R.string.txt_empty_page);
            }
            // The empty-state size is applied on each call, because showError and setImageSize may
            // have changed it.
            resizeView(b.ivPageStatus, mImgWidth, mImgHeight);
        }
        setVisibility(View.VISIBLE);
        mStatus = Status.Empty;
    }

    /**
     * 设置图片尺寸
     *
     * @param imgWidth  宽
     * @param imgHeight 高
     */
    public void setImageSize(int imgWidth, int imgHeight) {
        // Overwrites the empty-state size and applies it at once, even while another state is
        // showing; showError re-applies its own size.
        mImgWidth = imgWidth;
        mImgHeight = imgHeight;
        resizeView(b.ivPageStatus, mImgWidth, mImgHeight);
    }

    /**
     * 设置加载中状态，不显示图片，显示加载文字
     */
    public void showLoading() {
        // Loading changes neither the default layout's nor the custom page's visibility; it only
        // hides the image and replaces the text.
        setVisibility(View.VISIBLE);
        mStatus = Status.Loading;
        setImage(0);
        setText(R.string.txt_empty_page_loading);
    }

    /**
     * 设置加载完成状态，即隐藏提示信息
     */
    public void hide() {
        // mStatus is kept as it was, and a view that is gone receives no clicks.
        setVisibility(View.GONE);
    }

    /**
     * 设置错误状态，将显示文字和图片
     */
    public void showError() {
        // The error state always uses the default layout and hides any custom empty page.
        if (layCustomEmptyPage != null) {
            layCustomEmptyPage.setVisibility(GONE);
        }
        b.layDefault.setVisibility(View.VISIBLE);
        setImage(mErrorImgRes);
        if (mErrorText != null) {
            setText(mErrorText);
        } else {
            setText(R.string.txt_empty_page_error);
        }
        // Error images use their own size, 80 by 80 unless given, in place of the empty-state
        // size.
        resizeView(b.ivPageStatus, mErrorImgWidth, mErrorImgHeight);
        setVisibility(View.VISIBLE);
        mStatus = Status.Error;
    }

    public TextView getTextView() {
        return b.tvPageStatus;
    }
}
