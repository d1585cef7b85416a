package com.branevan.audit.page_mmxj.data

/** A picture the user saved. */
data class ProductBean(val coverUrl: String)

/** A frame or sticker drawn from the app's images. */
data class TemplateBean(val coverUrl: Int)

/** A catalogue picture. */
data class PictureBean(val name: String, val coverUrl: String)
