/*
 * A grab bag of static helpers, all in the companion object, so callers need no instance and no
 * call order. The logging helpers share one mutable threshold, logLevel, and each prints only when
 * its Android priority is at or above it. Two routines copy a collection into an array, keeping up
 * if the iterator yields a different count than size reports. There are also a SHA-1 hex digest,
 * an IV builder for a Cipher, walks up the view tree, a pending-intent launch with a scale-up
 * animation, small char and number checks, and fixed attribute id arrays.
 */
package app.util

import android.app.PendingIntent
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.codec.AppUtils
import app.pkg.PackageUser
import app.notify2.IceboxPermissions
import app.notify2.PendingIntentTask
import com.mirotra.nq.R
import core.CoreUtils
import java.io.PrintWriter
import java.io.StringWriter
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import androidx.core.app.ActivityOptionsCompat

open class MiscUtils() {

    /**
     * The context is neither stored nor used. Instances carry no state, since every member lives
     * in the companion.
     */
    constructor(context: Context) : this()

    companion object {
        @JvmField
        var logLevel = Log.VERBOSE /* 2 */ + 5

        @kotlin.jvm.JvmStatic
        fun bytesToHex(bytes: ByteArray): StringBuilder {
            // Each byte is written as two uppercase hex digits and a trailing space, so [0x0A,
            // 0xFF] gives "0A FF " with the final space kept.
            val hexString = StringBuilder(2 * bytes.size)
            for (i in bytes.indices) {
                hexString.append(String.format("%02X ", bytes[i]))
            }
            return hexString
        }

        @kotlin.jvm.JvmStatic
        fun findViewLifecycleOwner(view: View): LifecycleOwner? {
            var v: View? = view
            // Views store their owner as a tag under R.id.view_tree_lifecycle_owner. The search
            // checks the starting view first, then climbs one parent at a time.
            var lifecycleOwner = v!!.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?

            while (lifecycleOwner == null) {
                // A parent that is not a View (the root's non-View parent, or null for a detached
                // view) ends the climb with no owner found.
                when (val parent = v!!.parent) {
                    is View -> {
                        v = parent
                        lifecycleOwner = v.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                    }

                    else -> {
                        // We've reached the top-level parent and didn't find a LifecycleOwner
                        return null
                    }
                }
            }
            return lifecycleOwner
        }

        private const val SHA1 = "SHA-1"
        private const val UTF_8 = "UTF-8"

        @kotlin.jvm.JvmStatic
        fun formatLong(value: Long): String {
            // Passes the value straight to AppUtils.decode, the same call that decode below makes.
            return AppUtils.decode(value)
        }

        /** The same hidden-string lookup under the name some callers use. */
        @kotlin.jvm.JvmStatic
        fun decode(value: Long): String {
            return AppUtils.decode(value)
        }

        @kotlin.jvm.JvmStatic
        fun logInfo(tag: String, msg: String) {
            if (logLevel <= Log.INFO) {
                Log.i(tag, msg)
            }
        }

        @kotlin.jvm.JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            // Every bit of source must be set in the event's source mask, not just one. With event
            // source 0x1002, a query of 0x1002 or 0x0002 is true, but 0x1003 is false.
            return event.source and source == source
        }

        /**
         * Returns `true` if [char] is whitespace character.
         *
         * We define a whitespace character here as any character which satisfies either one:
         * - it's a unicode whitespace character
         * - it's a unicode space character
         */
        @kotlin.jvm.JvmStatic
        fun isBlankChar(char: Char): Boolean {
            return Character.isWhitespace(char) || Character.isSpaceChar(char)
        }

        @kotlin.jvm.JvmStatic
        fun launchPendingIntent(v: View, pendingIntent: PendingIntent, callback: PackageUser?): Boolean {
            val context = v.context
            // The launch animation scales up from the view's own bounds: origin (0, 0) relative to
            // the view, and the view's full width and height.
            val bundle = ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, v.width, v.height).toBundle()
            // The intent, context, animation bundle and callback go into a PendingIntentTask with
            // a false flag. The Boolean result is whatever canUseIcebox returns for that task.
            return IceboxPermissions.canUseIcebox(
                context,
                callback,
                PendingIntentTask(pendingIntent, context, bundle, callback, false)
            )
        }

        @kotlin.jvm.JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            // An empty collection, or one whose iterator yields nothing, falls through to the
            // shared EMPTY_ARRAY rather than a new zero-length array.
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // Size is only a first guess. The loop grows the array if the iterator yields
                    // more items and trims it if it yields fewer.
                    var result = arrayOfNulls<Any?>(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        // The array is full. Stop if nothing remains, otherwise grow by about
                        // half: next = 2 gives (2*3+1) ushr 1 = 3.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by half again, capped near the maximum array size
                            var newSize = (next * 3 + 1) ushr 1
                            // Growth that fails to exceed next (tiny sizes or Int overflow) is
                            // clamped to 2147483645, two below Int.MAX_VALUE. Once next has
                            // reached that cap, there is nowhere left to grow.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // The iterator ran out before the array filled, for example with size
                            // 5 but only 3 items. The copy is trimmed to the 3 items actually
                            // written.
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
            }
            return EMPTY_ARRAY
        }

        @kotlin.jvm.JvmStatic
        fun collectionToArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            // An empty collection still writes null into slot 0 of a non-empty caller array,
            // marking it as holding no elements.
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        // Same growth and cap rules as collectionToArray. A grown copy keeps the
                        // component type, because copyOf preserves it.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // The items fit with room to spare in the caller's own array. The slot
                            // after the last item is nulled and the same array is returned. The
                            // index is in bounds because next < result.size here.
                            if (result === array) {
                                // Mark the end of the copied elements in the caller's array
                                array[next] = null
                                return array
                            }
                            // A freshly allocated array that ended up with fewer items than size
                            // is trimmed to exactly next elements.
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
                // Size was non-zero but the iterator yielded nothing. The caller's array is
                // treated like the empty case.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @kotlin.jvm.JvmStatic
        fun logVerbose(msg: String) {
            if (logLevel <= Log.VERBOSE) {
                Log.v("AppCenter", msg)
            }
        }

        @kotlin.jvm.JvmStatic
        fun logWarn(tag: String, msg: String) {
            if (logLevel <= Log.WARN) {
                Log.w(tag, msg)
            }
        }

        @kotlin.jvm.JvmStatic
        fun sha1Hex(content: String?): String? {
            return try {
                // Null or empty input returns null before any digest work.
                if (CoreUtils.isEmpty(content)) {
                    return null
                }
                val messageDigest = MessageDigest.getInstance(SHA1)
                // The text is hashed as UTF-8 bytes. Any failure, such as a missing algorithm or
                // charset, is caught below and also returns null.
                messageDigest.update(content!!.toByteArray(charset(UTF_8)))
                val hexString = StringBuilder()
                val digest = messageDigest.digest()
                for (aByte in digest) {
                    // Each of the 20 digest bytes becomes two lowercase hex digits with no
                    // separator, giving a 40-character string.
                    hexString.append(String.format("%02x", aByte))
                }
                hexString.toString()
            } catch (e: Exception) {
                null
            }
        }

        @kotlin.jvm.JvmStatic
        fun formatStackTrace(t: Throwable?) {
            try {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                t!!.printStackTrace(pw)
                sw.toString()
            } catch (ignore: Throwable) {
            }
        }

        /**
         * Builds an IV of the cipher's block size from the second half of a buffer filled
         * with the 7-bit code points of [in] (or of a random number when [in] is empty).
         */
        @kotlin.jvm.JvmStatic
        fun generateIv(cipher: Cipher?, `in`: String?): ByteArray {
            // When the input is empty, the text used is a random double's string form, e.g.
            // "0.7312...". Its characters drive the bytes the same way as a caller's string.
            val random = SecureRandom()
            val aesExtra = cipher!!.blockSize
            var sb: String
            if (TextUtils.isEmpty(`in`)) {
                sb = random.nextDouble().toString()
            } else {
                sb = `in`!!
            }
            // The scratch buffer holds two blocks. Only its second block reaches the returned IV.
            // A cipher with block size 0 yields an empty IV.
            val extra = ByteArray(aesExtra * 2)
            val iv = ByteArray(aesExtra)
            random.nextBytes(iv)
            for (i in 0 until extra.size) {
                // The text is cycled with i % length, and each code point is masked to 7 bits.
                // With "AB" and block size 16, extra[0] = 0x41 and extra[1] = 0x42, alternating.
                val b = sb.codePointAt(i % sb.length) and 0x7f
                extra[i] = b.toByte()
                if (i >= aesExtra) {
                    // In the second block, each byte is ANDed with extra[0]. With "AB" those bytes
                    // become 0x41 & 0x41 = 0x41 and 0x41 & 0x42 = 0x40, alternating.
                    extra[i] = (extra[0].toInt() and b).toByte()
                }
            }
            // The second half of extra overwrites all aesExtra bytes of iv.
            System.arraycopy(extra, aesExtra, iv, 0, aesExtra)
            return iv
        }

        @kotlin.jvm.JvmStatic
        fun binarySearch(toIndex: Int, value: Int, array: IntArray): Int {
            // Searches indices [0, toIndex) of an ascending array. Entries at or past toIndex are
            // ignored. When values repeat, any matching index may come back.
            var high = toIndex - 1
            var low = 0
            while (low <= high) {
                // The unsigned shift keeps the midpoint correct even when low + high exceeds
                // Int.MAX_VALUE.
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (midValue < value) {
                    low = mid + 1
                    continue
                }
                if (midValue <= value) {
                    return mid
                }
                high = mid - 1
            }
            // On a miss, the result is -(insertion point) - 1. For [1, 3, 5] and value 4, low ends
            // at 2 and the result is -3.
            return low.inv()
        }

        @kotlin.jvm.JvmStatic
        fun appendShortClassTag(owner: LifecycleOwner?, builder: StringBuilder) {
            val s: String
            if (owner == null) {
                s = "null"
            } else {
                var simpleName = owner.javaClass.simpleName
                // Anonymous classes have an empty simple name. The fully qualified name is cut
                // after its last dot instead, so "app.Foo$1" becomes "Foo$1".
                if (simpleName.length <= 0) {
                    simpleName = owner.javaClass.name
                    val lastIndexOf = simpleName.lastIndexOf('.')
                    if (lastIndexOf > 0) {
                        simpleName = simpleName.substring(lastIndexOf + 1)
                    }
                }
                builder.append(simpleName)
                // Appends the class name, an opening brace and the identity hash in hex, e.g.
                // "MainActivity{1a2b3c". The brace is not closed here. A null owner appends just
                // "null", with no brace.
                builder.append('{')
                s = Integer.toHexString(System.identityHashCode(owner))
            }
            builder.append(s)
        }

        @kotlin.jvm.JvmStatic
        fun checkRadix(radix: Int) {
            val range: IntProgression = IntRange(2, 36)
            // Valid radixes run from 2 to 36 inclusive, so 10 and 36 pass while 1 and 37 throw.
            if (!(2 <= radix && radix <= range.last)) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @kotlin.jvm.JvmStatic
        fun identityMatrix(): FloatArray {
            // A new 4x4 identity matrix in a 16-float array, allocated on each call so a caller
            // may change it freely.
            return floatArrayOf(
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
            )
        }

        @kotlin.jvm.JvmStatic
        fun colorStateList(color: Int): ColorStateList {
            return ColorStateList.valueOf(color)
        }

        @kotlin.jvm.JvmStatic
        fun colorDrawable(color: Int): ColorDrawable {
            return ColorDrawable(color)
        }

        @kotlin.jvm.JvmStatic
        fun logDebug(tag: String, msg: String) {
            if (logLevel <= Log.DEBUG) {
                Log.d(tag, msg)
            }
        }

        @kotlin.jvm.JvmStatic
        fun formatTag(tag: String?, msg: String?) {
            String.format("[%s][%s]", tag, msg ?: "")
        }

        @kotlin.jvm.JvmStatic
        fun charEquals(c: Char, other: Char, ignoreCase: Boolean): Boolean {
            if (c == other) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upper = Character.toUpperCase(c)
            val otherUpper = Character.toUpperCase(other)
            // Comparing uppercase forms catches most case pairs. The lowercase check on those
            // uppercase forms also catches characters whose uppercase forms differ but whose
            // lowercase forms match.
            return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
        }

        @kotlin.jvm.JvmStatic
        fun logError(tag: String, msg: String) {
            if (logLevel <= Log.ERROR) {
                Log.e(tag, msg)
            }
        }

        @kotlin.jvm.JvmStatic
        fun logErrorWithCause(tag: String, msg: String, t: Throwable) {
            if (logLevel <= Log.ERROR) {
                Log.e(tag, msg, t)
            }
        }

        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmField
        val orientationAttrs = intArrayOf(android.R.attr.orientation)

        @JvmField
        val drawableAttrs = intArrayOf(
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
        )

        @JvmField
        val itemAttrs = intArrayOf(android.R.attr.id, android.R.attr.drawable)

        @JvmField
        val transitionAttrs = intArrayOf(
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
        )

        @JvmField
        val coordinatorAttrs = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

        // The first entry is a framework attribute. The remaining six come from the app's own
        // R.attr.
        @JvmField
        val coordinatorLayoutAttrs = intArrayOf(
            android.R.attr.layout_gravity,
            R.attr.layout_anchor,
            R.attr.layout_anchorGravity,
            R.attr.layout_behavior,
            R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge,
            R.attr.layout_keyline
        )

        @JvmField
        val stringTable = arrayOf(
            "\ufff8\ud6c0\uff8b\uff8b\uff8f\uffc5\uffd0\uffd0\ufff7\ud6c0\uff8b\uff8b\uff8f\uff8c\uffc5\uffd0\uffd0\ufff3\ud6cb\uff93\uff96\uff8f\uff9d\uff90\uff9e\uff8d\uff9b\uffc5\uffd0\uffd0\ufff6\ud6c9\uff93\uff96\uff8f\uff9e\uff86\uffc5\uffd0\uffd0\ufff3\ud6c9\uff93\uff96\uff8f\uff9e\uff86\uff8c\uff9b\uff94\uffc5\uffd0\uffd0\ufff3\ud6df\uff9a\uff9c\uff97\uff9e\uff8b\uff8f\uff9e\uff86\uffc5\uffd0\uffd0\ufff4\ud6c9\uff9c\uff8b\uff96\uff89\uff96\uff8b\uff86\uffc5\uffd0\uffd0\ufffa\ud6cf\uff8f\uffc5\uffd0\uffd0\ufff6\ud6cc\uff96\uff9e\uff93\uff90\uff98\uffc5\uffd0\uffd0\ufff6\ud6cc\uff96\uff9e\uff93\uff90\uff98\uffc5\uffd0\uffd0\uffff\ufffe\ud687\ufffa\ud6cf\uff8f\uffc5\uffd0\uffd0\uffff\ufffe\ud687\ufff3\ud6cb\uff93\uff96\uff8f\uff9d\uff90\uff9e\uff8d\uff9b\uffc5\uffd0\uffd0\uffff\ufffe\uf68e\ufff6\ud6c9\uff93\uff96\uff8f\uff9e\uff86\uffc5\uffd0\uffd0\uffff\uffcd\ud6c9\uff93\uff96\uff8f\uff9e\uff86\uff8c\uffc5\uffd0\uffd0\uff8f\uff93\uff9e\uff8b\uff99\uff90\uff8d\uff92\uff9e\uff8f\uff96\uffd0\uff8c\uff8b\uff9e\uff8d\uff8b\uff9e\uff8f\uff8f\uffc0\uff9e\uff8f\uff8f\uffb6\uff9b\uffc2\uffcd\uffcf\uffcf\uffcf\uffcf\uffcf\uffc9\uffc8\uffd9\uff8a\uff8d\uff93\uffc2\ufffa\ud6fd\uffab\uffb9\uffd2\uffc7\uffe5\ud6c9\uff91\uff9b\uff8d\uff90\uff96\uff9b\uffd1\uff96\uff91\uff8b\uff9a\uff91\uff8b\uffd1\uff9e\uff9c\uff8b\uff96\uff90\uff91\uffd1\uffa9\uffb6\uffba\uffa8\uffe4\ud6cb\uff90\uff92\uffd1\uff9a\uff98\uffd1\uff9e\uff91\uff9b\uff8d\uff90\uff96\uff9b\uffd1\uffbe\uff93\uff96\uff8f\uff9e\uff86\uffb8\uff8f\uff97\uff90\uff91\uff9a\ufff3\ud6c9\uff93\uff96\uff8f\uff9e\uff86\uff8c\uff9b\uff94\uffc5\uffd0\uffd0\uffff\ufff3\ud6df\uff9a\uff9c\uff97\uff9e\uff8b\uff8f\uff9e\uff86\uffc5\uffd0\uffd0\uffff\ufff4\ud6c9\uff9c\uff8b\uff96\uff89\uff96\uff8b\uff86\uffc5\uffd0\uffd0\uffff\ufff8\ud6d8\uff9e\uff86\uffb6\uff91\uff99\uff90\ufff8\ud6d8\uff9e\uff86\uffb6\uff91\uff99\uff90\uffe4\ud6cb\uff90\uff92\uffd1\uff9a\uff98\uffd1\uff9e\uff91\uff9b\uff8d\uff90\uff96\uff9b\uffd1\uffbe\uff93\uff96\uff8f\uff9e\uff86\uffb8\uff8f\uff97\uff90\uff91\uff9a\uffcd\ud6c9\uff93\uff96\uff8f\uff9e\uff86\uff8c\uffc5\uffd0\uffd0\uff8f\uff93\uff9e\uff8b\uff99\uff90\uff8d\uff92\uff9e\uff8f\uff96\uffd0\uff8c\uff8b\uff9e\uff8d\uff8b\uff9e\uff8f\uff8f\uffc0\uff9e\uff8f\uff8f\uffb6\uff9b\uffc2\uffcd\uffcf\uffcf\uffcf\uffcf\uffcf\uffc9\uffc8\uffd9\uff8a\uff8d\uff93\uffc2\ufffa\ud687\uff8f\uff8d\uff9a\uff99\ufff9\ud6c1\uff91\uff94\uffb8\uffaf\uffcd\ufff9\ud6c1\uff91\uff94\uffb8\uffaf\uffcd\ufff9\ud6cf\uffb8\uff9d\uff8d\uffc9\uffc9\ufff9\ud6cf\uffb8\uff9d\uff8d\uffc9\uffc9\ufff9\ud6cf\uffb8\uff9d\uff8d\uffc9\uffc9\ufff9\ud6ce\uff9a\uff88\uff89\uff9e\uffdb\ufff9\ud6ce\uff9a\uff88\uff89\uff9e\uffdb\ufff9\ud698\uffdc\uffb4\uff95\uff99\uff9a\ufff9\ud698\uffdc\uffb4\uff95\uff99\uff9a\ufff9\ud69c\uffc8\uff9e\uffc6\uffc9\uffc9\ufff9\ud69c\uffc8\uff9e\uffc6\uffc9\uffc9\ufff8\ud691\uffca\uffce\uffce\uffce\uffca\uff9e\ufff8\ud691\uffca\uffce\uffce\uffce\uffca\uff9e\ufff9\ud691\uffcd\uffc6\uffce\uffcf\uffba\ufff9\ud691\uffcd\uffc6\uffce\uffcf\uffba\ufff9\ud6e7\uffb0\uffb9\uffae\uff91\uffaf\ufff9\ud6e7\uffb0\uffb9\uffae\uff91\uffaf\ufff9\ud691\uffcc\uffb3\uffb9\uffcd\uff96\ufff9\ud691\uffcc\uffb3\uffb9\uffcd\uff96\ufff7\ud691\uffcd\uffbb\uffbb\uffcd\uffba\uffcf\uffce\ufff7\ud691\uffcd\uffbb\uffbb\uffcd\uffba\uffcf\uffce\ufff9\ud698\uffcc\uffcd\uffb9\uffbe\uffc9\ufff9\ud698\uffcc\uffcd\uffb9\uffbe\uffc9\ufff9\ud698\uffcc\uffcd\uffb9\uffbe\uffc9\ufff9\ud698\uffcc\uffcd\uffb9\uffbe\uffc9\ufff9\ud698\uffcc\uffcd\uffb9\uffbe\uffc9\ufff9\ud699\uffcd\uffbd\uffbd\uffc7\uffbb\ufff9\ud699\uffcd\uffbd\uffbd\uffc7\uffbb\ufff9\ud699\uffcd\uffbd\uffbd\uffc7\uffbb\ufff9\ud69e\uffce\uffcd\uffcf\uff9c\uff96\ufff9\ud69e\uffce\uffcd\uffcf\uff9c\uff96\ufffe\ud68c"
        )

        @JvmField
        val colorStateListItemAttrs = intArrayOf(
            android.R.attr.color,
            android.R.attr.alpha,
            android.R.attr.lStar,
            R.attr.alpha,
            R.attr.lStar
        )

        @JvmField
        val fontFamilyAttrs = intArrayOf(
            R.attr.fontProviderAuthority,
            R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage,
            R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily
        )

        @JvmField
        val fontFamilyFontAttrs = intArrayOf(
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            R.attr.font,
            R.attr.fontStyle,
            R.attr.fontVariationSettings,
            R.attr.fontWeight,
            R.attr.ttcIndex
        )

        @JvmField
        val gradientColorAttrs = intArrayOf(
            android.R.attr.startColor,
            android.R.attr.endColor,
            android.R.attr.type,
            android.R.attr.centerX,
            android.R.attr.centerY,
            android.R.attr.gradientRadius,
            android.R.attr.tileMode,
            android.R.attr.centerColor,
            android.R.attr.startX,
            android.R.attr.startY,
            android.R.attr.endX,
            android.R.attr.endY
        )

        @JvmField
        val gradientColorItemAttrs = intArrayOf(android.R.attr.color, android.R.attr.offset)

        @JvmField
        val EMPTY_INT_ARRAY = IntArray(0)

        @JvmField
        val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

    }
}
