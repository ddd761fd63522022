package permission

import android.Manifest

/** Permission groups that are asked for together. */
object PermissionConfig {

    /**
     * Pass STORAGE whole to a request so both permissions are asked for together.
     */
    object StoragePermissionGroup {
        /** Reading and writing shared storage. */
        @JvmField
        val STORAGE: Array<String> = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
