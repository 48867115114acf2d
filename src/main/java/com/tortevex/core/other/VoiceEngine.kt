/*
 * Plays short voice clips, from app resources or file paths, one after another through a single
 * MediaPlayer, holding transient audio focus while they play. say queues an item and starts
 * playback when nothing is playing. The completion listener then pulls the next item or, once the
 * queue is empty, gives focus back. Focus is requested once per run of clips and abandoned on
 * stop, on completion or when a clip fails to play. After release no clip is started.
 */
package com.tortevex.core.other

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import java.util.LinkedList
import timber.log.Timber

class VoiceEngine(val context: Context) {
    private val audioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private var audioFocusRequest: AudioFocusRequest? = null

    private val player: MediaPlayer = MediaPlayer()

    private val queue: LinkedList<QueueItem> = LinkedList()

    /**
     * isInitialized becomes true only after the first clip starts; until then say plays without
     * asking the player whether it is playing.
     */
    private var isInitialized = false
    private var isReleased = false

    init {
        // Runs when a clip finishes, so queued clips play back to back with focus held across
        // them.
        player.setOnCompletionListener {
            if (queue.isNotEmpty()) {
                playNextFromQueue()
            } else {
                abandonAudioFocus()
            }
        }
    }

    fun stop() {
        queue.clear()
        try {
            if (!isReleased && player.isPlaying) {
                player.stop()
            }
            if (!isReleased) {
                abandonAudioFocus()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * stop runs first, while the player is still usable; later calls check isReleased before
     * touching the player.
     */
    fun release() {
        stop()
        player.release()
        isReleased = true
    }

    fun say(resourceId: Int, flush: Boolean) {
        say(QueueItem(resourceId), flush)
    }

    fun say(filePath: String, flush: Boolean) {
        say(QueueItem(filePath), flush)
    }

    /**
     * With flush, pending items are dropped and the current clip is cut off. Example: queue holds
     * A and B is playing; say(C, true) empties the queue, stops B and adds C, and because nothing
     * plays now, C starts at once.
     */
    private fun say(item: QueueItem, flush: Boolean) {
        if (flush) {
            queue.clear()
            if (isInitialized && !isReleased && player.isPlaying) {
                player.stop()
            }
        }
        queue.add(item)
        if (!isInitialized || (!isReleased && !player.isPlaying)) {
            playNextFromQueue()
        }
    }

    private fun playNextFromQueue() {
        queue.poll()?.let { item ->
            play(item)
        }
    }

    private fun play(item: QueueItem) {
        if (isReleased) {
            return
        }
        requestAudioFocus()
        try {
            player.reset()
            // A resourceId above zero wins; the String constructor sets it to 0, so file paths
            // take the second branch.
            if (item.resourceId > 0) {
                val uri = Uri.parse("android.resource://${context.packageName}/${item.resourceId}")
                player.setDataSource(context, uri)
            } else if (item.filePath != null) {
                player.setDataSource(item.filePath)
            }
            player.prepare()
            player.start()
            isInitialized = true
        } catch (e: Exception) {
            Timber.e(e)
            // No completion follows a clip that failed, so focus is given back here.
            abandonAudioFocus()
        }
    }

    private fun requestAudioFocus() {
        // Only one request is held at a time, so clips in the same run do not stack focus
        // requests.
        if (audioFocusRequest == null) {
            val focusGain = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
            val request = AudioFocusRequest.Builder(focusGain).build()
            audioManager.requestAudioFocus(request)
            audioFocusRequest = request
        }
    }

    private fun abandonAudioFocus() {
        audioFocusRequest?.let {
            audioManager.abandonAudioFocusRequest(it)
            audioFocusRequest = null
        }
    }

    /**
     * Holds either a resource id or, through the secondary constructor, a file path with
     * resourceId 0.
     */
    class QueueItem(var resourceId: Int) {
        var filePath: String? = null
        constructor(filePath: String) : this(0) {
            this.filePath = filePath
        }
    }
}
