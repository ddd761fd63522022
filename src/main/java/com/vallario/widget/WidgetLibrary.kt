package com.vallario.widget

import com.vallario.widget.imp.BaseLoadImageModel

/**
 * Settings of the widget library. With an image model configured, NetworkImageView and
 * NetworkRoundImageView load through it instead of Glide.
 */
object WidgetLibrary {

    @JvmStatic
    var config: WidgetLibraryConfig? = null
        /**
         * Only init sets it. It is null until then, and each init replaces the earlier config.
         */
        private set

    @JvmStatic
    fun init(config: WidgetLibraryConfig) {
        this.config = config
    }
}

class WidgetLibraryConfig(var loadImageModel: BaseLoadImageModel? = null)
