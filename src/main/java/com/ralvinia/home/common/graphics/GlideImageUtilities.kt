/*
 * Loads images into ImageViews and into a video player's artwork through Glide. When there is no
 * URL or a load fails, it falls back to initials-based TextDrawable avatars or to placeholders the
 * caller supplies. Each String loader checks the URL for null or empty first, so those cases set
 * the placeholder directly and never start a Glide request. Otherwise a request is built, caller
 * RequestOptions are optionally merged in, and Glide finishes it asynchronously. Initials come
 * from getInitials, and the spinner comes from getCircularProgressDrawable, sized by the constants
 * at the end of the object.
 */
package com.ralvinia.home.common.graphics

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.amulyakhare.textdrawable.TextDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ui.PlayerView
import com.ralvinia.home.R
import java.io.FileNotFoundException

object GlideImageUtilities {

    /**
     * Shows a circle-cropped avatar from userImageUrl, or a round initials drawable when the URL
     * is null or empty; backgroundColorId is a color resource id that defaults to
     * color_hull_orange_1.
     */
    fun loadProfileImage(context: Context, imageView: ImageView, userImageUrl: String?, userInitials: String, backgroundColorId: Int? = null) {

        // Built before any branch because it serves three roles: the direct image for a missing
        // URL, Glide's error image and Glide's fallback image.
        val drawable =
            TextDrawable.builder()
                .beginConfig()
                .textColor(ContextCompat.getColor(context, R.color.color_cosmic_shade_9))
                .endConfig()
                .buildRound(userInitials, ContextCompat.getColor(context, backgroundColorId ?: R.color.color_hull_orange_1))

        // Request options for circular AVATARS ONLY
        val requestOptions = RequestOptions
                .circleCropTransform()
                .error(drawable)
                .fallback(drawable)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        try {
            // The let block always yields a non-null value, so the elvis branch runs only when
            // userImageUrl is null.
            userImageUrl?.let {
                if (userImageUrl.isNotEmpty()) {
                    Glide.with(context).load(userImageUrl).apply(requestOptions).into(imageView)
                } else {
                    imageView.setImageDrawable(drawable)
                }
            } ?: imageView.setImageDrawable(drawable)
        } catch (e: GlideException) {
            e.logRootCauses("GLIDE")
            e.printStackTrace()

            // On these caught failures the view still ends up showing the initials.
            imageView.setImageDrawable(drawable)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            imageView.setImageDrawable(drawable)
        }
    }

    /**
     * Takes the first character of each name that is non-null and non-empty, in order: ("Ada",
     * "Lovelace") gives "AL", (null, "Smith") gives "S", and two missing names give an empty
     * string.
     */
    fun getInitials(firstName: String?, lastName: String?): String {
        return StringBuilder().apply {
            firstName?.firstOrNull()?.let { this.append(it) }
            lastName?.firstOrNull()?.let { this.append(it) }
        }.toString()
    }

    /**
     * Resolves placeholderResID to a Drawable and delegates to the URL overload of loadMediaItem,
     * because imageURL is a String?; a null or empty URL then shows that drawable.
     */
    fun loadNonProfilePictureMediaItem (context: Context, imageView: ImageView, imageURL: String?, placeholderResID: Int) {
        loadMediaItem (context, imageView, imageURL, ContextCompat.getDrawable(context, placeholderResID))
    }

    /**
     * Loads the media item at the given Uri, showing the placeholder while it loads.
     */
    fun loadMediaItem(context: Context, imageView: ImageView, uri: Uri, placeholderDrawable: Drawable? = null, requestOptions: RequestOptions? = null) {
        try {
            // Unlike the String overload, this makes no null or empty check: the Uri always goes
            // to Glide, and a null placeholderDrawable just means nothing is shown while loading.
            val glideRequestBuilder = Glide.with(context).load(uri).placeholder(placeholderDrawable)

            requestOptions?.let {
                // Caller options are merged onto the request after the placeholder is set.
                glideRequestBuilder.apply(it)
            }

            glideRequestBuilder.into(imageView)	                                    // load Uri
        } catch (e: GlideException) {
            e.logRootCauses("GLIDE")
            e.printStackTrace()

            // On a caught failure the placeholder, if any, replaces what the view showed; with no
            // placeholder the view is left as it was.
            placeholderDrawable?.let {
                imageView.setImageDrawable(it)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()

            placeholderDrawable?.let {
                imageView.setImageDrawable(it)
            }
        }
    }

    fun loadMediaItemWithLoadingIndicator(context: Context, imageView: ImageView, imageURL: String?, placeholderDrawable: Drawable? = null) {
        // Creates a fresh progress spinner for each call and passes it as the loading indicator.
        loadMediaItemWithLoadingIndicator (context, imageView, imageURL, getCircularProgressDrawable(context), placeholderDrawable)
    }

    /**
     * Uses a loading indicator whilst the main image loads completely
     */
    fun loadMediaItemWithLoadingIndicator(context: Context, imageView: ImageView, imageURL: String?,
                                          loadingIndicator: CircularProgressDrawable, placeholderDrawable: Drawable? = null, requestOptions: RequestOptions? = null) {
        try {
            imageURL?.let {
                if (it.isNotEmpty()) {
                    // The spinner is started only when a real request is made, because it serves
                    // as the placeholder and would otherwise sit still while Glide loads.
                    loadingIndicator.start()
                    val glideRequestBuilderWithLoadingIndicator = Glide.with(context).load(imageURL).placeholder(loadingIndicator)
                    requestOptions?.let {
                        glideRequestBuilderWithLoadingIndicator.apply(it)
                    }

                    glideRequestBuilderWithLoadingIndicator.into(imageView)	                        // load Uri
                } else {
                    // Here placeholderDrawable stands in only for a missing URL or a caught
                    // failure; while loading, the spinner is shown instead.
                    placeholderDrawable?.let {
                        imageView.setImageDrawable(it)
                    }
                }

            } ?: run {

                placeholderDrawable?.let {
                    imageView.setImageDrawable(it)
                }
            }

        } catch (e: GlideException) {
            e.logRootCauses("GLIDE")
            e.printStackTrace()

            placeholderDrawable?.let {
                imageView.setImageDrawable(it)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()

            placeholderDrawable?.let {
                imageView.setImageDrawable(it)
            }
        }
    }

    /**
     * Loads the media item at the given URL, or shows the placeholder when there is no URL.
     */
    fun loadMediaItem(context: Context, imageView: ImageView, imageURL: String?, placeholderDrawable: Drawable? = null, requestOptions: RequestOptions? = null) {
        try {
            // A null or empty URL skips Glide and shows the placeholder; with a null placeholder
            // the ImageView keeps its current content.
            imageURL?.let {
                if (it.isNotEmpty()) {
                    val glideRequestBuilder = Glide.with(context).load(imageURL).placeholder(placeholderDrawable)
                    requestOptions?.let {
                        glideRequestBuilder.apply(it)
                    }

                    glideRequestBuilder.into(imageView)	                        // load Uri
                } else {
                    placeholderDrawable?.let {
                        imageView.setImageDrawable(it)
                    }
                }
            } ?: run {
                placeholderDrawable?.let {
                    imageView.setImageDrawable(it)
                }
            }
        } catch (e: GlideException) {
            e.logRootCauses("GLIDE")
            e.printStackTrace()

            placeholderDrawable?.let {
                imageView.setImageDrawable(it)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()

            placeholderDrawable?.let {
                imageView.setImageDrawable(it)
            }
        }
    }


    /**
     * Builds a rounded-rectangle initials drawable; backgroundColor is a color resource id
     * resolved through ContextCompat, and cornerRadius defaults to 10.
     */
    fun getPlaceholderDrawableForInitials(context: Context, initials: String, cornerRadius: Int = 10, backgroundColor: Int = R.color.color_hull_orange_1 ): TextDrawable {
        val drawable =
            TextDrawable.builder()
                .beginConfig()
                .textColor(ContextCompat.getColor(context, R.color.color_cosmic_shade_9))
                .endConfig()
                .buildRoundRect(initials, ContextCompat.getColor(context, backgroundColor), cornerRadius)

        return drawable
    }

    //TODO - Put in a user utility class?
    fun getRoundDrawableForInitials(context: Context, firstName: String?, lastName: String?, backgroundColor: Int = R.color.color_hull_orange_1, textColor: Int = R.color.color_cosmic_shade_9 ): TextDrawable {
        // Uses the same initials rule as the avatar: (null, "Smith") draws "S" inside a circle
        // filled with backgroundColor, and textColor is also given as a resource id.
        val userInitials = getInitials(firstName, lastName)

        val drawable =
            TextDrawable.builder()
                .beginConfig()
                .textColor(ContextCompat.getColor(context, textColor))
                .endConfig()
                .buildRound(userInitials, ContextCompat.getColor(context, backgroundColor))

        return drawable
    }


    /**
     * Loads a circle-cropped avatar where the caller supplies the error, fallback and empty-URL
     * image; url is non-null here, so only an empty string bypasses Glide.
     */
    fun loadUrl(context: Context, imageView: ImageView, url: String, placeholderDrawable: Drawable?) {

        // Request options for circular AVATARS ONLY
        val requestOptions = RequestOptions
            .circleCropTransform()
            .error(placeholderDrawable)
            .fallback(placeholderDrawable)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        try {
            if (url.isNotEmpty()) {
                Glide.with(context).load(url).apply(requestOptions).into(imageView)
            } else {
                // A null placeholderDrawable clears the ImageView here instead of leaving it
                // unchanged as the other loaders do.
                imageView.setImageDrawable(placeholderDrawable)
            }

        } catch (e: GlideException) {
            e.logRootCauses("GLIDE")
            e.printStackTrace()

            imageView.setImageDrawable(placeholderDrawable)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            imageView.setImageDrawable(placeholderDrawable)
        }
    }


    private fun getCircularProgressDrawable(context: Context):CircularProgressDrawable {
        // The spinner gets stroke width 5 and center radius 30 from the constants below, and is
        // colored with onboarding_color_5.
        return CircularProgressDrawable(context).also {
            it.strokeWidth = PROGRESS_DRAWABLE_STROKE_WIDTH
            it.centerRadius = PROGRESS_DRAWABLE_CENTER_RADIUS
            it.setColorSchemeColors(ContextCompat.getColor(context, R.color.onboarding_color_5))
        }
    }

    fun loadExpPLayerPlaceholderImage(player: PlayerView, url: String) {
        try {
            val uri = Uri.parse(url)

            val context = player.context
            // The bitmap goes into a CustomTarget instead of a view because the result must become
            // the player's default artwork, not an ImageView's content.
            Glide.with(context).asBitmap().load(uri).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Wrapped with the context's resources so the BitmapDrawable uses the display
                    // density.
                    player.setDefaultArtwork(BitmapDrawable(context.resources, resource))
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // this is called when imageView is cleared on lifecycle call or for
                    // some other reason.
                    // if you are referencing the bitmap somewhere else too other than this imageView
                    // clear it here as you can no longer have the bitmap
                }
            })

        } catch (e: GlideException) {
            e.logRootCauses("GLIDE")
            e.printStackTrace()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Spinner geometry, read only by getCircularProgressDrawable.
     */
    private const val PROGRESS_DRAWABLE_CENTER_RADIUS = 30f
    private const val PROGRESS_DRAWABLE_STROKE_WIDTH = 5f
}
