/*
 * Top-level helpers that pack two 32-bit values into one Long, parse "key={value};" result strings
 * and key=value lines, format millisecond durations, read a text file, check storage state and
 * multiply 4x4 float matrices in place. Most functions stand alone. compareFloatPairs builds on
 * hasLowWord, multiplyMatrices4x4 on dotRowColumn, and formatDuration on padTwoDigits. Every
 * packing function puts the first value in the high word and the second in the low word.
 */
@file:JvmName("CommonUtils")

package app.util.common

import android.app.PendingIntent
import android.os.Environment
import app.util.MiscUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Collections
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.sign

// 通用工具方法集合

@JvmField
var lastError: String? = null

@JvmField
var debugFlag = false

@JvmField
var pendingAction: PendingIntent? = null

/**
 * True when the lower 32 bits are non-zero: 0x1_0000_0000 gives false and 0x1_0000_0001 gives
 * true.
 */
fun hasLowWord(l: Long): Boolean {
    return (l and 0xFFFFFFFFL).toInt() != 0
}

fun singletonListOf(element: Any?): List<Any?> =
    Collections.singletonList(element)

fun listOfArgs(vararg elements: Any?): List<Any?> = if (elements.isNotEmpty()) elements.asList() else emptyList()

fun arrayListOfArgs(vararg args: Any?): ArrayList<Any?> = if (args.isEmpty()) ArrayList() else ArrayList(args.asList())

/**
 * The check is inclusive, so a difference exactly equal to tolerance still passes.
 */
inline fun withinTolerance(timestamp: Long, endTime: Long, tolerance: Long): Boolean {
    return abs(timestamp - endTime) <= tolerance
}

/**
 * Rethrows VM errors, ThreadDeath and linkage errors; any other throwable returns normally for the
 * caller to handle.
 */
fun rethrowIfFatal(throwable: Throwable) {
    when (throwable) {
        is VirtualMachineError -> throw throwable
        is ThreadDeath -> throw throwable
        is LinkageError -> throw throwable
    }
}

fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

/**
 * 移动计算
 */
fun packOffset(x: Float, y: Float): Long {
    // The mask keeps a negative y bit pattern from sign-extending into the high word, which holds
    // x.
    return (x.bits().toLong() shl 32) or (y.bits().toLong() and 0xffffffffL)
}

fun packSize(width: Float, height: Float): Long {
    return (width.bits().toLong() shl 32) or (height.bits().toLong() and 0xFFFFFFFFL)
}

fun packInts(val1: Int, val2: Int): Long {
    // Example: packInts(1, -1) gives 0x0000_0001_FFFF_FFFF; without the mask, -1 would fill all 64
    // bits.
    return (val1.toLong() shl 32) or (val2.toLong() and 0xFFFFFFFFL)
}

fun packConstraints(maxWidth: Float, maxHeight: Float): Long {
    return (maxWidth.bits().toLong() shl 32) or (maxHeight.bits().toLong() and 0xffffffffL)
}

private inline fun Float.bits() = java.lang.Float.floatToIntBits(this)

fun extractParamValue(input: String, key: String?): String? {
    try {
        val matcher: Matcher =
            Pattern.compile("(^|;)" + key + "=\\{([^}]*?)\\}").matcher(input)
        // Returns group 2, the text inside the braces after key=, or "?" when nothing matches; key
        // is used as regular-expression text.
        return if (matcher.find()) matcher.group(2) else "?"
    } catch (th: Throwable) {
        MiscUtils.formatStackTrace(th)
        return "?"
    }
}

// 将结果进行分割， 结果格式示例如下
// resultStatus={6001};memo={...};result={}
fun parseResultString(
    result: String
): HashMap<String, String?> {
    val split = Pattern.compile(";").split(result)
    val map = HashMap<String, String?>()
    for (s in split) {
        // Segments without "={" are skipped; for "resultStatus={6001}" the key is "resultStatus"
        // and the value runs up to the last "}", giving "6001".
        if (s.indexOf("={") < 0) continue
        val key = s.substring(0, s.indexOf("={"))
        val prefix = key + "={"
        val startIndexOfValue = s.indexOf(prefix)
        val lastIndexOfValue = s.lastIndexOf("}")
        val value = s.substring(startIndexOfValue + prefix.length, lastIndexOfValue)
        map[key] = value
    }
    return map
}

private val lock = Any()

val isExternalStorageAvailable: Boolean
    get() {
        val state = Environment.getExternalStorageState()
        // Both a mounted and a read-only mounted state count as available.
        return if (state != null && state.isNotEmpty() &&
            (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY) &&
            Environment.getExternalStorageDirectory() != null
        ) true else false
    }

fun Class<*>.isSimpleType(): Boolean {
    return this.isPrimitive || this == String::class.java || this == Int::class.javaObjectType
            || this == Long::class.javaObjectType || this == Double::class.javaObjectType
            || this == Float::class.javaObjectType || this == Boolean::class.javaObjectType
            || this == Short::class.javaObjectType || this == Char::class.javaObjectType
            || this == Byte::class.javaObjectType || this == Void::class.java
}

/**
 * Returns null when the file is missing; lines are joined without separators, and an IOException
 * returns whatever was read so far.
 */
fun readFileText(path: String, filename: String): String? {
    var br: BufferedReader? = null
    val sb = StringBuilder()
    return try {
        val f = File(path, filename);
        if (!f.exists()) return null
        br = BufferedReader(InputStreamReader(FileInputStream(f), "UTF-8"))
        var line: String?
        while (br.readLine().also { line = it } != null) {
            sb.append(line)
        }
        sb.toString()
    } catch (e: IOException) {
        sb.toString()
    } finally {
        try {
            br?.close()
        } catch (e : Throwable) {
        }
    }
}

/**
 * Computes m2 × m1 with both arrays read as row-major, so entry (row, col) is the sum over i of
 * m2[row*4+i] * m1[i*4+col]; all sixteen results are computed before any write, because m1 is both
 * input and output.
 */
inline fun multiplyMatrices4x4(m1: FloatArray, m2: FloatArray) {
    val t1 = dotRowColumn(m2, 0, m1, 0)
    val t2 = dotRowColumn(m2, 0, m1, 1)
    val t3 = dotRowColumn(m2, 0, m1, 2)
    val t4 = dotRowColumn(m2, 0, m1, 3)
    val t5 = dotRowColumn(m2, 1, m1, 0)
    val t6 = dotRowColumn(m2, 1, m1, 1)
    val t7 = dotRowColumn(m2, 1, m1, 2)
    val t8 = dotRowColumn(m2, 1, m1, 3)
    val t9 = dotRowColumn(m2, 2, m1, 0)
    val t10 = dotRowColumn(m2, 2, m1, 1)
    val t11 = dotRowColumn(m2, 2, m1, 2)
    val t12 = dotRowColumn(m2, 2, m1, 3)
    val t13 = dotRowColumn(m2, 3, m1, 0)
    val t14 = dotRowColumn(m2, 3, m1, 1)
    val t15 = dotRowColumn(m2, 3, m1, 2)
    val t16 = dotRowColumn(m2, 3, m1, 3)
    m1[0] = t1
    m1[1] = t2
    m1[2] = t3
    m1[3] = t4
    m1[4] = t5
    m1[5] = t6
    m1[6] = t7
    m1[7] = t8
    m1[8] = t9
    m1[9] = t10
    m1[10] = t11
    m1[11] = t12
    m1[12] = t13
    m1[13] = t14
    m1[14] = t15
    m1[15] = t16
}

fun mutableListOfArgs(vararg args: Any?): ArrayList<Any?> = if (args.isEmpty()) ArrayList() else ArrayList(args.asList())

/**
 * A pair whose low word is non-zero sorts first; otherwise the sign of the difference of the
 * high-word floats decides, so high floats 1.0 and 3.0 give -1.
 */
inline fun compareFloatPairs(l: Long, other: Long): Int {
    val l1NonZero = hasLowWord(l)
    val l2NonZero = hasLowWord(other)
    if (l1NonZero != l2NonZero) {
        return if (l1NonZero) -1 else 1
    }
    return sign(Float.fromBits((l ushr 32).toInt()) - Float.fromBits((other ushr 32).toInt())).toInt()
}

/**
 * Dot product of row row of m1 with column col of m2, with both read as 4x4 row-major arrays.
 */
inline fun dotRowColumn(m1: FloatArray, row: Int, m2: FloatArray, col: Int): Float {
    val t1 = m1[0 + row * 4] * m2[0 + col]
    val t2 = m1[1 + row * 4] * m2[4 + col] + t1
    val t3 = m1[2 + row * 4] * m2[8 + col] + t2
    val t4 = m1[3 + row * 4] * m2[12 + col] + t3

    return t4
}

fun parseAssignmentValue(line: String): String? {
    // Splits at the first "=" only, so "a=b=c" yields "b=c"; no "=" or an empty value yields null,
    // and every double quote is removed, so name="x" yields x.
    return Pattern.compile("=").split(line, 2).let { kv ->
        if (kv.size <= 1 || kv[1].isEmpty()) {
            null
        } else {
            var value = kv[1]
            if (value.contains("\"")) {
                value = value.replace("\"", "")
            }
            value
        }
    }
}

/**
 * Values under 10 get a leading zero, and zero yields "00".
 */
inline fun padTwoDigits(num: Long): String {
    if (num == 0L) {
        return "00"
    }
    return if (num < 10) "0$num" else "$num"
}

/**
 * Example: 3725000 ms gives hour 1; the remaining 125000 gives minute 2, then 5000 gives
 * "01:02:05". Under an hour the hour field is dropped, so 65000 gives "01:05", and leftover
 * milliseconds are truncated.
 */
fun formatDuration(duration: Long): String {
    var remainedDuration = duration

    var hour: String? = null
    var minute: String? = null

    val longHour = remainedDuration / 3600000L
    if (longHour > 0) {
        hour = padTwoDigits(longHour)
        remainedDuration -= longHour * 3600000L
    }

    val longMinute = remainedDuration / 60000L
    if (longMinute > 0) {
        minute = padTwoDigits(longMinute)
        remainedDuration -= longMinute * 60000L
    }

    val longSecond = remainedDuration / 1000L
    val second = padTwoDigits(longSecond)

    return if (hour == null) {
        "${minute ?: "00"}:$second"
    } else {
        "$hour:${minute ?: "00"}:$second"
    }
}

/**
 * Returns -1 for an empty list.
 */
inline fun <T> List<T>.lastIndex(): Int {
    return size - 1
}
