/*
 * Compresses a list of image paths after asking for storage read/write permission. compress asks
 * through RxPermissionUtils, whose callback hands the grant flag to compressImages. Only on a
 * grant does compressImages run the builder chain started by
 * top.zibin.luban.eBDtVatvqsPl.KMcBDPFor. That chain receives the paths, the cache image directory
 * from FileUtils, the value 300, the isNotGif filter and the caller's listener.
 */
package app.spantext;

import android.app.Activity;
import android.text.TextUtils;

import com.calmevel.permission.RxPermissionUtils;
import com.calmevel.zubajie.page.common.widget.utils.FileUtils;

import java.util.List;

import kotlin.Unit;

/**
 * 图片压缩工具类
 * 使用Luban的API进行图片压缩
 */
public class ImageCompressor {

    /**
     * 静态内部类单例模式
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded on the first getInstance call, so class
         * initialisation yields one instance without locking.
         */
        public static final ImageCompressor INSTANCE = new ImageCompressor();

        public static ImageCompressor getInstance() {
            return INSTANCE;
        }
    }

    public static ImageCompressor getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 压缩图片，会自动过滤GIF文件
     */
    public void compress(Activity activity, List<String> images, oatPiGDJJ.tyobiRNfUgT_2 onCompressListener) {
        // A null activity returns at once: no permission request is made and the listener is never
        // called.
        if (activity == null) {
            return;
        }
        RxPermissionUtils.INSTANCE.requestPermission(activity, RxPermissionUtils.PermissionType.读写存储,
                (Boolean bool) -> {
                    compressImages(activity, images, onCompressListener, bool);
                    return null;
                }, true);
    }

    /**
     * 执行图片压缩
     */
    public static Unit compressImages(Activity activity, List<String> images,
                                      oatPiGDJJ.tyobiRNfUgT_2 onCompressListener, Boolean bool) {
        // On denial nothing runs and the listener hears nothing; bool is unboxed here, so a null
        // flag would throw.
        if (bool) {
            top.zibin.luban.eBDtVatvqsPl.KMcBDPFor(activity)
                    .iIOYSgmDbzsJS(images)
                    .fcVeEzHFjEX(FileUtils.INSTANCE.getCacheImagePath())
                    .KMcBDPFor(300)
                    .wsiszCRkYtTr(filepath -> isNotGif(filepath))//只处理非gif格式图片
                    .DKbhoOpUMD(onCompressListener)
                    .LIMVv();
        }
        return null;
    }

    public static boolean isNotGif(String filepath) {
        // "photo.GIF" lowercases to end in ".gif" and gives false; null or "" also give false, so
        // those paths are left out as well.
        return !TextUtils.isEmpty(filepath) && !filepath.toLowerCase().endsWith(".gif");
    }
}
