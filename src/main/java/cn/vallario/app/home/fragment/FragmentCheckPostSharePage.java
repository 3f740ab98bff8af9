/*
 * Builds a shareable card for a check-in post from data the hosting ActivityCheckPost supplies
 * (text, images, check count, user, share URL) and turns the laid-out ScrollView into a bitmap for
 * sharing. onCreateView inflates and binds the card, and updateData rebinds it, reusing the image
 * views already in the flow layout. Moments sharing hands the bitmap over directly. Weibo sharing
 * writes it to a cache JPEG, uploads it, keeps the returned URL in mShareUrl and shares that URL.
 * Each bind clears mShareUrl, so a changed card is uploaded again, and a wait dialog covers the
 * Weibo path until a share result or an upload failure dismisses it.
 */
package cn.vallario.app.home.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.network.TaskUploadFiles;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.share.Share;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.qrcodereaderview.QRCodeCreator;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.home.activity.ActivityCheckPost;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FragmentCheckPostSharePage extends Fragment {
    /**
     * Argument key under which getFragment stores the page position.
     */
    private static final String ARGS_POSITION = "args_position";

    private ActivityCheckPost mActivity;
    private View mView;
    private ScrollView svShare;
    private Dialog dialogWait;

    private View layTopImage;
    private ImageView ivTopImage;
    private TextView tvTopImageCount;
    private View layTopText;
    private TextView tvTopTextCount;
    private ImageView ivUserAvatar;
    private TextView tvUserName;
    private TextView tvUserTime;
    private TextView tvContent;
    private FlowLayout flImages;
    private View layClub;
    private ImageView ivClub;
    private TextView tvClub;
    private ImageView ivQRCode;

    /**
     * URL of the uploaded card image; null means the current binding has not been uploaded yet.
     */
    private String mShareUrl;

    public static FragmentCheckPostSharePage getFragment(int position) {
        FragmentCheckPostSharePage fragmentCheckPostSharePage = new FragmentCheckPostSharePage();

        Bundle args = new Bundle();
        args.putInt(ARGS_POSITION, position);
        fragmentCheckPostSharePage.setArguments(args);

        return fragmentCheckPostSharePage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initVariable must run first because initView reads assets and builds the dialog through
        // mActivity.
        initVariable();
        initView(inflater);
        initListener();

        bindData();

        return mView;
    }

    private void initVariable() {
        mActivity = (ActivityCheckPost) getActivity();
    }

    private void initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.fragment_check_post_share_page, null);
        svShare = mView.findViewById(R.id.sv_check_share);

        layTopImage = mView.findViewById(R.id.lay_check_share_top_image);
        ivTopImage = mView.findViewById(R.id.iv_check_share_top_image);
        tvTopImageCount = mView.findViewById(R.id.tv_check_share_top_image_count);
        layTopText = mView.findViewById(R.id.lay_check_share_top_text);
        tvTopTextCount = mView.findViewById(R.id.tv_check_share_top_text_count);
        ivUserAvatar = mView.findViewById(R.id.iv_check_share_user_avatar);
        tvUserName = mView.findViewById(R.id.tv_check_share_user_name);
        tvUserTime = mView.findViewById(R.id.tv_check_share_user_time);
        tvContent = mView.findViewById(R.id.tv_check_share_content);
        flImages = mView.findViewById(R.id.fl_check_share_images);
        layClub = mView.findViewById(R.id.lay_check_share_club);
        ivClub = mView.findViewById(R.id.iv_check_share_club);
        tvClub = mView.findViewById(R.id.tv_check_share_club);
        ivQRCode = mView.findViewById(R.id.iv_check_share_qr_code);

        Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "fonts/DIN-MediumItalic.otf");
        tvTopTextCount.setTypeface(typeface);
        tvTopImageCount.setTypeface(typeface);

        TextView tvTopTextCountPrefix = mView.findViewById(R.id.tv_check_share_top_text_count_prefix);
        TextView tvTopTextCountSuffix = mView.findViewById(R.id.tv_check_share_top_text_count_suffix);
        // Shadow uses the base color at alpha 161 of 255, about 63 percent opacity.
        int shadowColor = Color.argb(161, Color.red(Constant.BASE_COLOR_1), Color.green(Constant.BASE_COLOR_1), Color.blue(Constant.BASE_COLOR_1));
        tvTopTextCountPrefix.setShadowLayer(10, 0, 3, shadowColor);
        tvTopTextCountSuffix.setShadowLayer(10, 0, 3, shadowColor);
        tvTopTextCount.setShadowLayer(10, 0, 5, shadowColor);

        // Makes the top image square to the card width, e.g. a 1080px screen at density 3 gives
        // 1080 - 84 = 996px.
        ivTopImage.getLayoutParams().height = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(28);

        // Created once here and reused by every shareToWeibo call.
        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
    }

    public void bindData() {
        // Cleared so the next Weibo share uploads a bitmap that reflects the data bound below.
        mShareUrl = null;

        String content = mActivity.getPostContent();
        List<String> images = mActivity.getPostImages();
        int checkCount = mActivity.getCheckCount();
        ItemUser user = mActivity.getUser_2();

        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }

        // With images, the header shows the first image plus the count; without them it falls back
        // to a text-only header with the same count.
        if (images.size() > 0) {
            layTopImage.setVisibility(View.VISIBLE);
            layTopText.setVisibility(View.GONE);
            ImageUtils.loadImage(mActivity, images.get(0), ivTopImage, R.drawable.default_img);
            tvTopImageCount.setText(String.valueOf(checkCount));
        } else {
            layTopImage.setVisibility(View.GONE);
            layTopText.setVisibility(View.VISIBLE);
            tvTopTextCount.setText(String.valueOf(checkCount));
        }

        ImageUtils.loadImage(mActivity, user.avatar, ivUserAvatar, R.drawable.default_avatar);
        tvUserName.setText(user.name);

        // The card shows the time of binding, not a time taken from the post.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tvUserTime.setText(sdf.format(new Date(System.currentTimeMillis())));

        // A clubId of 0 is treated as no club, so the club row is hidden.
        if (user.clubId == 0) {
            layClub.setVisibility(View.GONE);
        } else {
            layClub.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mActivity, user.clubLogo, ivClub, R.drawable.default_img);
            tvClub.setText(user.clubName);
        }

        // A failed QR generation is only logged, leaving whatever bitmap ivQRCode already had.
        try {
            String shareUrl = mActivity.getShareUrl();
            if (TextUtils.isEmpty(shareUrl)) shareUrl = "http://app.fitness.example/app/pages/download?authCode=";
            // QR side length is 67dp converted to pixels.
            Bitmap bitmapQRCode = QRCodeCreator.createQRCode(shareUrl, ScreenUtils.dp2px(67));
            ivQRCode.setImageBitmap(bitmapQRCode);
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
        }

        if (images.isEmpty()) {
            flImages.removeAllViews();
            flImages.setVisibility(View.GONE);
        } else {
            flImages.setVisibility(View.VISIBLE);

            int sw = ScreenUtils.getScreenWidth();
            int margin = ScreenUtils.dp2px(5);
            // Three thumbnails per row: screen width minus 68dp, divided by 3, e.g. (1080 - 204) /
            // 3 = 292px at density 3.
            int imageSize = (sw - ScreenUtils.dp2px(34 * 2)) / 3;
            for (int i = 0; i < images.size(); i++) {
                // drop image views left over from an earlier bind with more images
                if (i == images.size() - 1) {
                    // This trim runs only at the last index, when the earlier indices have already
                    // reused their children; e.g. 5 old views and 2 images removes views 2 to 4,
                    // leaving exactly 2.
                    if (images.size() < flImages.getChildCount()) {
                        flImages.removeViews(images.size(), flImages.getChildCount() - images.size());
                    }
                }

                RoundedImageView imageView;
                // Existing children are restyled in place; only indices past the current child
                // count get a new bordered, rounded view appended at the end.
                if (i < flImages.getChildCount()) {
                    imageView = (RoundedImageView) flImages.getChildAt(i);
                } else {
                    imageView = new RoundedImageView(mActivity);
                    imageView.setCornerRadius(ScreenUtils.dp2px(3));
                    imageView.setBorderColor(Color.parseColor("#e0e0e0"));
                    imageView.setBorderWidth(1);
                    flImages.addView(imageView);
                }
                FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) imageView.getLayoutParams();
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                lp.height = imageSize;
                lp.width = imageSize;
                // Indices 0 to 2 form the first row and get no top margin; every later image gets
                // a top margin to separate the rows, and all images get the left margin.
                if (i < 3) {
                    lp.setMargins(margin, 0, 0, 0);
                } else {
                    lp.setMargins(margin, margin, 0, 0);
                }

                ImageUtils.loadImage(mActivity, images.get(i), imageView, R.drawable.default_img);
            }
        }
    }

    private void initListener() {

    }

    public void shareToCircle() {
        // Renders the bitmap from the current layout and shares it directly, without upload or
        // wait dialog.
        Share.build(mActivity, SharePlatform.WechatMoments, ShareContent.makeImage(mActivity, makeBitmap()))
                .setResultCallback(new OnShareResultListener()).share();
    }

    public void shareToWeibo() {
        // The dialog is dismissed by OnShareResultListener.onFinish, by the upload error
        // callbacks below, or when the image file cannot be written.
        dialogWait.show();

        // A URL from an earlier upload in this binding is reused, skipping a second upload.
        if (!TextUtils.isEmpty(mShareUrl)) {
            shareToWeiboReal();
        } else {
            // A null path means the bitmap could not be written, so the dialog is closed here and
            // nothing is uploaded.
            String imagePath = makeImageFile();
            if (imagePath == null) {
                dialogWait.dismiss();
                return;
            }
            new TaskUploadFiles().startUpload(imagePath, "club/check_share/{year}/{mon}/{day}/{random}{.suffix}", new TaskUploadFiles.OnUploadFilesListener() {
                @Override
                public void onSuccess(List<String> fileList) {

                }

                @Override
                public void onSingleSuccess(int totalCount, int currentIndex, String url) {
                    // One file is uploaded, so its URL arrives here; storing it lets repeated
                    // Weibo shares skip the upload.
                    mShareUrl = url;
                    shareToWeiboReal();
                }

                @Override
                public void onCancelSuccess() {

                }

                @Override
                public void onUploadFileError(String msg) {
                    // Upload failures close the dialog without telling the user.
                    dialogWait.dismiss();
                }

                @Override
                public void onGetUpyunSecretFail() {
                    dialogWait.dismiss();
                }

                @Override
                public void onGetUpyunSecretSuccess(String upyunPolicy, String upyunSignature) {

                }
            });
        }
    }

    private void shareToWeiboReal() {
        // Weibo receives the uploaded image URL rather than the bitmap used for Moments.
        Share.build(mActivity, SharePlatform.Weibo, ShareContent.makeImage(mActivity, mShareUrl))
                .setResultCallback(new OnShareResultListener()).share();
    }

    private Bitmap makeBitmap() {
        // Height is summed over all ScrollView children, so the bitmap covers the full scrolled
        // content, not just the visible part; the view must already be laid out to have a width.
        int viewHeight = 0;
        for (int i = 0; i < svShare.getChildCount(); i++) {
            viewHeight += svShare.getChildAt(i).getHeight();
            // A white background keeps transparent areas from staying transparent in the bitmap
            // and the JPEG made from it.
            svShare.getChildAt(i).setBackgroundColor(Color.WHITE);
        }

        Bitmap bitmap = Bitmap.createBitmap(svShare.getWidth(), viewHeight, Bitmap.Config.ARGB_8888);
        Canvas cas = new Canvas(bitmap);
        svShare.draw(cas);

        // Wide captures are scaled to 720px keeping the aspect ratio, e.g. 1080 x 3000 becomes 720
        // x 720*3000/1080 = 720 x 2000.
        if (svShare.getWidth() > 720) {
            int scaleHeight = 720 * viewHeight / svShare.getWidth();
            bitmap = Bitmap.createScaledBitmap(bitmap, 720, scaleHeight, true);
        }
        return bitmap;
    }

    /**
     * Writes the card to one fixed cache file, replacing any earlier copy, and returns its
     * absolute path or null on any IOException.
     */
    private String makeImageFile() {
        String path = mActivity.getCacheDir() + "/postShare";
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        File imgFile = new File(fileDir, "post_share_image.jpg");
        if (imgFile.exists()) {
            imgFile.delete();
        }

        try {
            imgFile.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(imgFile)) {
                Bitmap bitmap = makeBitmap();
                // A false result from compress is turned into an IOException so the caller also
                // receives null in that case.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    throw new IOException("Bitmap compress failed");
                }
                fos.flush();
            }
        } catch (IOException e) {
            Logger.e(e, e.getMessage());
            return null;
        }

        return imgFile.getAbsolutePath();
    }

    /**
     * Public refresh for the host activity; it rebinds all views and resets the uploaded URL.
     */
    public void updateData() {
        bindData();
    }

    /**
     * onFinish closes the wait dialog for both share paths; onError only shows the message.
     */
    private class OnShareResultListener extends Share.OnShareResultCallback {
        @Override
        public void onFinish() {
            dialogWait.dismiss();
        }

        @Override
        public void onError(String msg) {
            ToastUtils.show(msg);
        }
    }
}
