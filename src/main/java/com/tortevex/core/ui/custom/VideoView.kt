/*
 * Plays a looping exercise video in a TextureView that stays transparent until its first frame is
 * rendered. The ExoPlayer is built once in init and released on detach, so playExercise after
 * detaching does nothing. On each first frame the callback copies forcedPlayReversed into
 * playReversed and reveals the view.
 */
package com.tortevex.core.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import com.tortevex.core.databinding.ViewVideoBinding
import com.tortevex.core.util.createExerciseMediaSource
import com.tortevex.core.util.isRunningTest
import com.tortevex.fitify.data.entity.Exercise

class VideoView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var exoPlayer: ExoPlayer? = null

    /**
     * Mirrors the picture by setting the texture view's scaleX to -1; the player itself is left
     * unchanged.
     */
    var playReversed: Boolean = false
        set(value) {
            field = value
            binding.textureView.scaleX = if (value) -1f else 1f
        }

    var forcedPlayReversed: Boolean = false

    /**
     * The player listener reads this property at each first frame, so replacing it after init
     * takes effect; init sets the default before the player exists.
     */
    lateinit var onRenderedFirstFrame: (durationMillis: Long) -> Unit

    private val binding = ViewVideoBinding.inflate(LayoutInflater.from(context), this)

    init {
        onRenderedFirstFrame = { duration ->
            playReversed = forcedPlayReversed
            alpha = 1f
        }
        initializePlayer()
        // Stay hidden until the first frame has been rendered
        alpha = 0f
    }

    override fun onDetachedFromWindow() {
        releasePlayer()
        super.onDetachedFromWindow()
    }

    private fun initializePlayer() {
        val player = ExoPlayer.Builder(context).build().also {
            exoPlayer = it
        }
        val videoView: TextureView = binding.textureView
        player.setVideoTextureView(videoView)
        // Under tests the player is prepared but does not start playing on its own.
        player.playWhenReady = !isRunningTest()
        // Loops the current item endlessly, which makes the first-frame callback fire again at
        // each loop.
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                onRenderedFirstFrame.invoke(player.duration)
            }
        })
    }

    fun playExercise(exercise: Exercise) {
        val source = context.createExerciseMediaSource(exercise)
        exoPlayer?.apply {
            // Passing true resets the position, so each exercise starts from its beginning.
            setMediaSource(source, true)
            prepare()
        }
    }

    private fun releasePlayer() {
        exoPlayer?.release()
        exoPlayer = null
    }

    class RawResourceDataSourceFactory(val context: Context) :
        DataSource.Factory {

        override fun createDataSource(): DataSource {
            return RawResourceDataSource(context)
        }
    }
}
