package com.daldero.library.ad

/**
 * Base of the app's ad entries (AdContentEntity), as the backend's ad/view lists them. No ad is
 * served here, so no field of an entry is read.
 */
open class AdContentData
