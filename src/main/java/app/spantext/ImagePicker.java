/*
 * Opens a picker limited to images after asking for camera and storage permission. requestImage
 * asks through RxPermissionUtils, and its callback passes the grant flag to openMatisse. Only when
 * permission is granted does openMatisse build the chain from mKOxupvqg.SsmLqTWEZrg_2. That chain
 * takes MimeType.ofImage(), the app package name, maxSize, a GifSizeFilter and a pixel size from
 * R.dimen.dp_120, and ends with requestCode.
 */
package app.spantext;

import android.app.Activity;

import com.ddxf.c.zhzx.R;
import com.calmevel.permission.RxPermissionUtils;
import com.calmevel.zubajie.page.common.widget.utils.GifSizeFilter;
import com.zhihu.matisse.MimeType;

import kotlin.Unit;

public class ImagePicker {

    public static ImagePicker instance;

    /**
     * Created lazily on the first call, with the null test repeated under the class lock so that
     * racing first calls make one instance.
     */
    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    /**
     * 打开多媒体选择器
     */
    public void requestImage(Activity activity, int maxSize, int requestCode) {
        RxPermissionUtils.INSTANCE.requestPermission(activity, RxPermissionUtils.PermissionType.相机和存储, (Boolean bool) -> {
            openMatisse(activity, maxSize, requestCode, bool);
            return null;
        }, true);
    }

    public static Unit openMatisse(Activity activity, int maxSize, int requestCode, Boolean b) {
        // A denied permission leaves the picker unopened, so the activity gets no result for
        // requestCode.
        if (b) {
            mKOxupvqg.SsmLqTWEZrg_2.eBDtVatvqsPl(activity)
                    .SsmLqTWEZrg(MimeType.ofImage(), false)
                    .DyHjv(true)
                    .eBDtVatvqsPl(true)
                    .tyobiRNfUgT(new qIWcmVqLYTxCh.SsmLqTWEZrg_2(true,
                            com.blankj.utilcode.util.AppUtils.getAppPackageName()))
                    .iTTaeuiBSlOD(maxSize)
                    .SsmLqTWEZrg(new GifSizeFilter(320, 320, 5242880))
                    .BWuRYZeEmoGx(activity.getResources().getDimensionPixelSize(R.dimen.dp_120))
                    .wsiszCRkYtTr(1)
                    .LIMVv(0.85f)
                    .KMcBDPFor(true)
                    .oylyRu(new uTXcgMAryUCd.SsmLqTWEZrg_2())
                    .XYHDEb(requestCode);
        }
        return null;
    }
}
