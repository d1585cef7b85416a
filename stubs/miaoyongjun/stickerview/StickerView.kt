// Stand-in for miaoyongjun's StickerView (not served): shows the stickers added to it, centred,
// over whatever lies beneath it.
package miaoyongjun.stickerview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

class StickerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var minStickerSizeScale = 0.5f

    fun setMinStickerSizeScale(scale: Float) {
        minStickerSizeScale = scale
    }

    /**
     * Adds a fixed, centred image, whereas the library's stickers can be moved, scaled and rotated
     * by touch.
     */
    fun addSticker(resId: Int) {
        val sticker = ImageView(context)
        sticker.setImageResource(resId)
        sticker.minimumWidth = (width * minStickerSizeScale).toInt()
        sticker.minimumHeight = (height * minStickerSizeScale).toInt()
        sticker.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(sticker, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
