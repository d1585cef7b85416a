/*
 * Holds the ad position strings as constants on a singleton object, each one produced by
 * StringDecoder.decode when the object is initialized. @JvmField turns every value into a plain
 * static field, so Java callers read it directly rather than through a getter.
 */
package com.branevan.game.commongamenew.camera.ad

import unnamed.StringDecoder

/**
 * 广告位ID统一配置
 */
object AdPositions {

    /**
     * These values are all computed in the object's initializer, so an exception thrown inside
     * decode surfaces the first time AdPositions is touched, not where a single position is used.
     */
    @JvmField
    val DRAMA_FEED_AD: String = StringDecoder.decode("")

    @JvmField
    val DRAMA_DETAIL_INTERACTION: String = StringDecoder.decode("")

    @JvmField
    val DRAMA_PAUSE_FEED_AD: String = StringDecoder.decode("")

    @JvmField
    val DRAMA_PAUSE_FEED_AD_VIP: String = StringDecoder.decode("")

    @JvmField
    val NEW_USER_UNLOCK: String = StringDecoder.decode("")

    @JvmField
    val VIP_LAUNCHER_INTERACTION: String = StringDecoder.decode("")

    @JvmField
    val DRAMA_HOME_FEED_AD: String = StringDecoder.decode("")

    @JvmField
    val REWARD_DIALOG_FEED_AD: String = StringDecoder.decode("")

    @JvmField
    val REWARD_DIALOG_VIDEO_AD: String = StringDecoder.decode("")

    @JvmField
    val TURN_REWARD_INTERACTION: String = StringDecoder.decode("")

    @JvmField
    val DRAMA_DETAIL_ACTION_AD: String = StringDecoder.decode("")

    @JvmField
    val DRAMA_NEW_USER_VIDEO_AD: String = StringDecoder.decode("")

    @JvmField
    val DRAMA_NEW_USER_FULL_VIDEO_AD: String = StringDecoder.decode("")

    @JvmField
    val DRAMA_NEW_USER_INTERACTION_AD: String = StringDecoder.decode("")

    /**
     * The bid group mirrors the new-user group above, with one video, one full video and one
     * interaction position.
     */
    @JvmField
    val DRAMA_BID_VIDEO_AD: String = StringDecoder.decode("")

    @JvmField
    val DRAMA_BID_FULL_VIDEO_AD: String = StringDecoder.decode("")

    @JvmField
    val DRAMA_BID_INTERACTION_AD: String = StringDecoder.decode("")
}
