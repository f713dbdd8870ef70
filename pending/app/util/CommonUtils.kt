/*
 * Collects unrelated helpers on one class whose instance members implement several interfaces,
 * such as checking a fare's amounts and reading a payment method out of JSON, while the companion
 * holds stateless static functions. The companion's groups are: packing floats and ints into
 * tagged Long values, encoding durations as raw Longs and parsing ISO-8601 duration strings,
 * checking Android permissions and app ops, reading and writing little-endian bytes, and zlib
 * compression. It also covers string joining, and Compose, navigation and lifecycle helpers.
 * Duration parsing flows from parseIsoDuration through longToDuration or doubleToDuration down to
 * durationOfNanos or durationOfMillis. No mutable state is shared between calls.
 */
package app.util

import app.compat.a1_2

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.activity.g0_2
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed

import app.util.b_2

import d6.l_2
import d6.s_2

import g30.b0_2
import g30.c0_2

import h10.z_2

import i.w_2

import io.sentry.n0_2
import io.sentry.n2_2

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Reader
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater

import kotlin.time.Duration

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

import m2.j0_2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import r0.Composer

import t2.p_2

import x4.NavHostController
import x4.e0_2
import x4.y_2

import yz.Function1

class CommonUtils : b_2, z_2, n0_2, nn.a_2, kn.b_2, ou.a_2 {

    override fun a(classDescriptor: p00.e_2) {}

    /**
     * Yields null when f4.a_2.A finds nothing for the "payment_method" key; otherwise wraps the
     * found value in yv.o_2.
     */
    override fun b(json: JSONObject): nu.d_2? {
        val paymentMethod = f4.a_2.A(json, "payment_method")
        return if (paymentMethod == null) null else yv.o_2(paymentMethod)
    }

    override fun c(envelope: n2_2, stream: OutputStream) {}

    override fun <T> d(reader: Reader, type: Class<T>): T? = null

    override fun e(): b7.g_2 = b7.g_2(0)

    /**
     * Picks the rule by the ordinal of fare.e: 0 checks fare.a, 1 checks fare.b, 2 checks the
     * range fare.c, and any other ordinal throws px.a_2. Writing the tests as !(x >= 0.0) also
     * rejects NaN, since every comparison with NaN is false. A range with min 5.0 and max 5.0
     * fails because min must be strictly below max.
     */
    override fun f(fare: ne.a_2): Boolean {
        when (fare.e.ordinal) {
            0 -> {
                val amount = fare.a
                if (amount == null || !(amount >= 0.0)) return false
            }
            1 -> {
                val amount = fare.b
                if (amount == null || !(amount >= 0.0)) return false
            }
            2 -> {
                val range = fare.c ?: return false
                val min = range.a
                val max = range.b
                if (!(min >= 0.0) || !(max >= 0.0) || !(min < max)) return false
            }
            else -> throw px.a_2()
        }
        return true
    }

    override fun g(stream: BufferedInputStream): n2_2? = null

    override fun h(map: Map<String, Any>): String = ""

    override fun <T> i(reader: BufferedReader, type: Class<T>, elementDeserializer: io.sentry.d_2.a_2<*>): T? = null

    override fun <T> j(entity: T, writer: BufferedWriter) {}

    /**
     * A null string is false, "a" is false, and "ab" is true.
     */
    override fun k(value: String?): Boolean = value != null && value.length >= 2

    override fun l(descriptor: p00.e_2) {}

    /**
     * Always throws, so the declared return type is never produced.
     */
    fun failIntersectionType(types: LinkedHashSet<*>): f20.c0_2 =
        throw AssertionError("There should be no intersection type in existing descriptors, but found: " + types.joinToString())

    companion object {

        // INSTANCE, SHARED_INSTANCE and DEFAULT_INSTANCE are three distinct objects, not one
        // shared instance.
        @JvmField
        val INSTANCE = CommonUtils()

        @JvmField
        val SHARED_INSTANCE = CommonUtils()

        // These are shared zero-length arrays; being empty, they cannot be changed through any
        // caller.
        @JvmField
        val EMPTY_INT_ARRAY = IntArray(0)

        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmField
        val NO_DECISION = w_2("NO_DECISION", 3)

        @JvmField
        val DEFAULT_INSTANCE = CommonUtils()

        @JvmStatic
        fun toSimpleModel(source: s_2): l_2 = l_2(source.a, source.t)

        // Values longer than a long can hold are clamped to the long range when they consist of digits only.
        @JvmStatic
        fun parseLongSafe(value: String): Long {
            // An empty string skips the clamp check, and "".toLong() throws NumberFormatException.
            // Any non-digit text also ends in toLong and throws.
            val length = value.length
            val firstNonSign = if (length > 0 && value[0] in "+-") 1 else 0
            if (length - firstNonSign > 16) {
                val allDigits = (firstNonSign..value.lastIndex).all { value[it] in '0'..'9' }
                if (allDigits)
                    return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
            }
            // A leading "+" is stripped before toLong.
            return (if (value.startsWith("+")) value.substring(1) else value).toLong()
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildCardPaymentData(
            billingAddressRequired: Boolean?,
            billingAddressParameters: JSONObject?,
            tokenizationSpecification: JSONObject?
        ): JSONArray {
            // Optional keys are written only when their argument is non-null, so a null never
            // lands in the JSON as an explicit value. The returned array always holds exactly this
            // one card entry.
            val cardPaymentMethod = JSONObject().apply {
                put("type", "CARD")
                put(
                    "parameters",
                    JSONObject().apply {
                        put("allowedAuthMethods", pd.a_2.a)
                        put("allowedCardNetworks", pd.a_2.b)
                        if (billingAddressRequired != null)
                            put("billingAddressRequired", billingAddressRequired)
                        if (billingAddressParameters != null)
                            put("billingAddressParameters", billingAddressParameters)
                    }
                )
                if (tokenizationSpecification != null)
                    put("tokenizationSpecification", tokenizationSpecification)
            }
            return JSONArray().put(cardPaymentMethod)
        }

        @JvmStatic
        fun doubleToEm(value: Double): Long = packTextUnit(value.toFloat(), 8589934592L)

        @JvmStatic
        fun doubleToSp(value: Double): Long = packTextUnit(value.toFloat(), 4294967296L)

        @JvmStatic
        fun floatToSp(value: Float): Long = packTextUnit(value, 4294967296L)

        @JvmStatic
        fun intToSp(value: Int): Long = packTextUnit(value.toFloat(), 4294967296L)

        // The unit type sits in the high bits, the float bits of the value in the low 32 bits.
        @JvmStatic
        fun packTextUnit(value: Float, unitType: Long): Long = unitType or (value.toBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun isUnspecified(value: Long): Boolean = p_2.b(value) == 0L

        @JvmStatic
        fun requireSpecified(value: Long) {
            require(!isUnspecified(value)) { "Cannot perform operation for Unspecified type." }
        }

        // The first Int goes into the high 32 bits and the second into the low 32. Masking the
        // second stops a negative value from sign-extending over the first. Example: packInts(1,
        // -1) gives 0x00000001_FFFFFFFF.
        @JvmStatic
        fun packInts(first: Int, second: Int): Long = (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)

        // A null size compares unequal and yields false.
        @JvmStatic
        fun isOriginalSize(size: u6.e_2?): Boolean = size == u6.e_2.c

        @JvmStatic
        fun primitiveDescriptor(serialName: String, kind: c30.b_2): b0_2 = b0_2(serialName, c0_2(kind))

        @JvmStatic
        fun navOptions(optionsBuilder: Function1<x4.z_2, *>): y_2 {
            val builder = x4.z_2()
            optionsBuilder.k(builder)
            val animations = builder.a
            return y_2(
                builder.b, false, builder.c, false, builder.d,
                animations.a, animations.b, animations.c, animations.d
            )
        }

        @JvmStatic
        fun rememberNavController(navigators: Array<e0_2>, composer: Composer): NavHostController {
            // The body runs between composer.e with this key and composer.F, and the only return
            // comes after composer.F.
            composer.e(-312215566)
            val context = composer.t(a1_2.b_5) as Context
            val controller = o8.b_2.Y(
                navigators.copyOf(),
                b1.n_2(z4.f_2.w, z4.g_2(context)),
                z4.h_2(context),
                composer,
                4
            ) as NavHostController
            for (navigator in navigators) {
                controller.u.a(navigator)
            }
            composer.F()
            return controller
        }

        @JvmStatic
        fun createDensity(context: Context): t2.e_2 {
            val fontScale = context.resources.configuration.fontScale
            // When the t2.j_2.a flag is true, a t2.o_2 converter is always used. Otherwise
            // u2.b_2.a is tried first, falling back to t2.o_2 when it yields null.
            val converter: u2.a_2 = if (t2.j_2.a.value as Boolean) {
                t2.o_2(fontScale)
            } else {
                u2.b_2.a(fontScale) ?: t2.o_2(fontScale)
            }
            return t2.e_2(context.resources.displayMetrics.density, fontScale, converter)
        }

        // Raw duration values hold nanoseconds as (value shl 1) and milliseconds as (value shl 1) + 1.
        @JvmStatic
        fun durationOfNanos(nanos: Long): Long = nanos shl 1

        @JvmStatic
        fun durationOfMillis(millis: Long): Long = (millis shl 1) + 1L

        // 4611686018426 ms times 1,000,000 is 4611686018426000000 ns, inside the nanosecond bound,
        // so in-range values become nanoseconds without overflow. Larger values are clamped to
        // ±4611686018427387903 (2^62 − 1), so the shl 1 in durationOfMillis still fits in a Long.
        // Example: 1000 ms gives 1,000,000,000 ns, encoded as 2,000,000,000.
        @JvmStatic
        fun durationOfMillisNormalized(millis: Long): Long =
            if (millis in -4611686018426L..4611686018426L) durationOfNanos(millis * 1000000)
            else durationOfMillis(millis.coerceIn(-4611686018427387903L, 4611686018427387903L))

        // Out-of-range nanos are divided by 1,000,000, truncating toward zero. The quotient is at
        // most about 9.2e12, so no clamp is needed before durationOfMillis.
        @JvmStatic
        fun durationOfNanosNormalized(nanos: Long): Long =
            if (nanos in -4611686018426999999L..4611686018426999999L) durationOfNanos(nanos)
            else durationOfMillis(nanos / 1000000)

        @JvmStatic
        fun doubleToDuration(value: Double, unit: r20.c_2): Long {
            // NaN is rejected with IllegalArgumentException. When the nanosecond figure falls
            // outside the bound, the value is converted again, straight to milliseconds from the
            // original double, and then normalized.
            val valueInNs = g0_2.F(value, unit, r20.c_2.NANOSECONDS)
            require(!valueInNs.isNaN()) { "Duration value cannot be NaN." }
            val nanos = s20.e0_2.i(valueInNs)
            return if (nanos in -4611686018426999999L..4611686018426999999L) durationOfNanos(nanos)
            else durationOfMillisNormalized(s20.e0_2.i(g0_2.F(value, unit, r20.c_2.MILLISECONDS)))
        }

        @JvmStatic
        fun intToDuration(value: Int, unit: r20.c_2): Long =
            if (unit <= r20.c_2.SECONDS) durationOfNanos(g0_2.G(value.toLong(), unit, r20.c_2.NANOSECONDS))
            else longToDuration(value.toLong(), unit)

        @JvmStatic
        fun longToDuration(value: Long, unit: r20.c_2): Long {
            // maxNsInUnit is the nanosecond bound expressed in the caller's unit. Values within it
            // convert to nanoseconds; larger ones are converted to milliseconds with
            // unit.v.convert and clamped to ±(2^62 − 1) before encoding.
            val maxNsInUnit = g0_2.G(4611686018426999999L, r20.c_2.NANOSECONDS, unit)
            if (value in -maxNsInUnit..maxNsInUnit) {
                return durationOfNanos(g0_2.G(value, unit, r20.c_2.NANOSECONDS))
            }
            val targetUnit = r20.c_2.MILLISECONDS
            return durationOfMillis(
                targetUnit.v.convert(value, unit.v).coerceIn(-4611686018427387903L, 4611686018427387903L)
            )
        }

        @JvmStatic
        fun parseIsoDuration(value: String): Long {
            val length = value.length
            if (length == 0) throw IllegalArgumentException("The string is empty")
            val first = value[0]
            // An optional leading sign is skipped. Only '-' negates, and it negates the whole sum
            // at the end rather than each component.
            var index = if (first == '+' || first == '-') 1 else 0
            val isNegative = index > 0 && value.startsWith('-')
            if (length <= index) throw IllegalArgumentException("No components")
            if (value[index] != 'P') throw IllegalArgumentException()
            index++
            if (index == length) throw IllegalArgumentException()
            var previousUnit: r20.c_2? = null
            var result = 0L
            var isTimeComponent = false
            // Example "PT1H30M": after P, the T switches to time units, 1H adds one hour and 30M
            // adds thirty minutes. "P1D" uses the only unit allowed before T.
            while (index < length) {
                if (value[index] == 'T') {
                    // A second T, or a T at the very end, throws.
                    if (isTimeComponent || ++index == length) throw IllegalArgumentException()
                    isTimeComponent = true
                    continue
                }
                var end = index
                while (end < value.length) {
                    val c = value[end]
                    // Signs and dots are accepted inside a number, so "P-1D" reaches parseLongSafe
                    // as "-1".
                    if (!(c in '0'..'9' || c in "+-.")) break
                    end++
                }
                val component = value.substring(index, end)
                if (component.isEmpty()) throw IllegalArgumentException()
                index += component.length
                // A number running to the end of the string, as in "PT1", has no unit letter left
                // and throws here.
                if (index < 0 || index > value.lastIndex) {
                    throw IllegalArgumentException("Missing unit for value $component")
                }
                val unitChar = value[index]
                index++
                val unit = if (!isTimeComponent) {
                    if (unitChar != 'D') {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                    }
                    r20.c_2.DAYS
                } else {
                    when (unitChar) {
                        'H' -> r20.c_2.HOURS
                        'M' -> r20.c_2.MINUTES
                        'S' -> r20.c_2.SECONDS
                        else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                    }
                }
                // Units must appear in strictly decreasing enum order, so "PT30M1H", or a unit
                // repeated, throws.
                if (previousUnit != null && previousUnit <= unit) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }
                val dotIndex = component.indexOf('.')
                // Only seconds may carry a fraction. "PT1.5S" adds 1 s via longToDuration and ".5"
                // via doubleToDuration. A leading dot, as in "PT.5S", gives dotIndex 0 and goes to
                // parseLongSafe, which throws.
                if (unit == r20.c_2.SECONDS && dotIndex > 0) {
                    val whole = component.substring(0, dotIndex)
                    val withWhole = r20.a_2.m(result, longToDuration(parseLongSafe(whole), unit))
                    val fraction = component.substring(dotIndex)
                    result = r20.a_2.m(withWhole, doubleToDuration(fraction.toDouble(), unit))
                } else {
                    result = r20.a_2.m(result, longToDuration(parseLongSafe(component), unit))
                }
                previousUnit = unit
            }
            return if (isNegative) r20.a_2.q(result) else result
        }

        @JvmStatic
        fun capitalizationToString(value: Int): String = when (value) {
            0 -> "None"
            1 -> "Characters"
            2 -> "Words"
            3 -> "Sentences"
            else -> "Invalid"
        }

        @JvmStatic
        fun validateMinMaxLines(minLines: Int, maxLines: Int) {
            require(minLines > 0 && maxLines > 0) {
                "both minLines $minLines and maxLines $maxLines must be greater than zero"
            }
            require(minLines <= maxLines) {
                "minLines $minLines must be less than or equal to maxLines $maxLines"
            }
        }

        // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied.
        @JvmStatic
        fun checkPermission(context: Context, permission: String): Int {
            val pid = android.os.Process.myPid()
            val uid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            // -1 is the platform's PERMISSION_DENIED value, so a missing permission returns before
            // any app-op lookup.
            if (context.checkPermission(permission, pid, uid) == -1) {
                return -1
            }
            // Only permissions for which l3.j_2.d returns an op get the extra app-op check; all
            // others are granted once the plain check passes.
            val op = l3.j_2.d(permission)
            if (op != null) {
                // With no package name on the context, the first package registered for this uid
                // is used; if none is found, the result is -1.
                if (packageName == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(uid)
                    if (packagesForUid == null || packagesForUid.size <= 0) {
                        return -1
                    }
                    packageName = packagesForUid[0]
                }
                val currentUid = android.os.Process.myUid()
                val currentPackageName = context.packageName
                val mode = if (currentUid == uid && currentPackageName == packageName) {
                    // On API 29 and up, the op is checked for Binder.getCallingUid() first. Only
                    // if that yields 0 is it checked again for this uid with the package from
                    // l3.k_2.b.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val manager = l3.k_2.c(context)
                        var result = l3.k_2.a(manager, op, Binder.getCallingUid(), packageName)
                        if (result == 0) {
                            result = l3.k_2.a(manager, op, uid, l3.k_2.b(context))
                        }
                        result
                    } else {
                        l3.j_2.c(l3.j_2.a(context, AppOpsManager::class.java), op, packageName)
                    }
                } else {
                    l3.j_2.c(l3.j_2.a(context, AppOpsManager::class.java), op, packageName)
                }
                // Any mode other than 0 counts as an app-op denial.
                if (mode != 0) {
                    return -2
                }
            }
            return 0
        }

        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.readFully(count: Int): ByteArray {
            val buffer = ByteArray(count)
            var offset = 0
            // A single read may return fewer bytes than asked, so the loop keeps going until count
            // bytes are filled. End of stream throws IllegalStateException. A count of 0 returns
            // an empty array without reading.
            while (offset < count) {
                val diff = read(buffer, offset, count - offset)
                if (diff < 0) {
                    error("Not enough bytes to read: $count")
                }
                offset += diff
            }
            return buffer
        }

        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.readLittleEndian(count: Int): Long {
            var res = 0L
            for (byte in readFully(count).withIndex()) {
                // Byte i lands at bit 8·i, so the bytes [0x34, 0x12] give 0x1234. Each byte is
                // masked with 0xff first so a negative byte doesn't sign-extend; counts above 8
                // would shift past the Long.
                res += byte.value.toLong().and(0xff).shl(8 * byte.index)
            }
            return res
        }

        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.readLittleEndianShort(): Int = readLittleEndian(2).toInt()

        @JvmStatic
        @Throws(IOException::class)
        fun ByteArrayOutputStream.writeLittleEndian(value: Long, count: Int) {
            val buffer = ByteArray(count)
            // Each byte keeps bits 8·bit to 8·bit+7 of the value, so 0x1234 with count 2 writes
            // [0x34, 0x12]. Bits above count bytes are dropped.
            for (bit in 0 until count) {
                buffer[bit] = value.and(0xffL shl (8 * bit)).shr(8 * bit).toByte()
            }

            write(buffer)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun ByteArrayOutputStream.writeLittleEndianShort(value: Int) {
            writeLittleEndian(value.toLong(), 2)
        }

        /**
         * Decompresses bytes from [this] using [java.util.zip.Inflater].
         * Expects [decompressedSize] amount of bytes to be read from [this]
         * and outputs [sizeHint] amount of bytes.
         *
         * Throws an exception if inflater was unable to decompress [decompressedSize] amount of bytes
         * from [this] stream.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun FileInputStream.inflateFully(decompressedSize: Int, sizeHint: Int): ByteArray {
            val inflater = Inflater()
            val data: ByteArray
            try {
                data = ByteArray(sizeHint)
                val buffer = ByteArray(2048)
                var decompressedRead = 0
                var outputOffset = 0
                // Input is fed in chunks of up to 2048 bytes, and output is capped at sizeHint
                // bytes. decompressedRead counts bytes taken from the stream, and a final chunk
                // can push it past decompressedSize, which the check after the loop then rejects.
                while (!inflater.finished() && !inflater.needsDictionary() && decompressedRead < decompressedSize) {
                    val read = read(buffer)
                    if (read < 0) {
                        error(
                            "Invalid zip data. Stream ended after $decompressedRead bytes. " +
                                "Expected $decompressedSize bytes"
                        )
                    }
                    inflater.setInput(buffer, 0, read)

                    try {
                        outputOffset += inflater.inflate(data, outputOffset, sizeHint - outputOffset)
                        decompressedRead += read
                    } catch (e: DataFormatException) {
                        // The format error is rethrown as IllegalStateException carrying the same
                        // message.
                        throw IllegalStateException(e.message)
                    }
                }

                check(decompressedRead == decompressedSize) {
                    "Didn't read enough bytes during decompression. " +
                        "expected=$decompressedSize actual=$decompressedRead"
                }
                check(inflater.finished()) { "Inflater did not finish" }
            } finally {
                // end releases the inflater's native memory on every path, including thrown
                // checks.
                inflater.end()
            }

            return data
        }

        /**
         * Compresses bytes from [this] using [java.util.zip.Deflater]
         */
        @JvmStatic
        @Throws(IOException::class)
        fun ByteArray.deflate(): ByteArray {
            val def = Deflater(Deflater.BEST_SPEED)
            val output = ByteArrayOutputStream()
            try {
                // Closing the stream through use finishes the deflate data before toByteArray
                // reads it. Because the Deflater was passed in, the stream does not end it, so the
                // finally block must call def.end.
                DeflaterOutputStream(output, def).use { os ->
                    os.write(this)
                }
            } finally {
                def.end()
            }

            return output.toByteArray()
        }

        @JvmStatic
        fun filterNonNull(list: List<Any?>): ArrayList<Any> =
            list.filterNotNullTo(ArrayList(list.size))

        // Each set bit of the mask replaces the matching argument by its default:
        // separator, prefix, postfix, limit, truncation marker and transform.
        @JvmStatic
        fun fastJoinToString(list: List<Any?>, separator: String?, transform: j0_2?, mask: Int): String {
            // With mask 63, a list of [1, null, "a"] gives "1, null, a", and a limit is only
            // active when mask bit 8 is clear, giving limit 0.
            val separatorValue = if (mask and 1 != 0) ", " else separator
            val prefix = if (mask and 2 != 0) "" else null
            val postfix = if (mask and 4 != 0) "" else null
            val limit = if (mask and 8 != 0) -1 else 0
            val truncated = if (mask and 0x10 != 0) "..." else null
            val transformValue = if (mask and 0x20 != 0) null else transform
            val builder = StringBuilder()
            builder.append(prefix)
            var count = 0
            for (index in 0 until list.size) {
                val element = list[index]
                count++
                if (count > 1) {
                    builder.append(separatorValue)
                }
                // With limit 0, the first element already exceeds it, and the result is the
                // prefix, the marker and the postfix with no elements.
                if (limit >= 0 && count > limit) {
                    break
                }
                if (transformValue != null) {
                    builder.append(transformValue.k(element) as CharSequence?)
                } else if (element == null || element is CharSequence) {
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    builder.append(element.toString())
                }
            }
            if (limit >= 0 && count > limit) {
                builder.append(truncated)
            }
            builder.append(postfix)
            return builder.toString()
        }

        @JvmStatic
        inline fun View.findChildViewById(id: Int): View? = (this as? ViewGroup)?.run {
            children.mapNotNull { it.findViewById<View>(id) }.firstOrNull()
        }

        @JvmStatic
        fun buildImageLoader(context: Context): i6.h_2 {
            val builder = i6.f_2.a_2(context)
            // The builder's fields, together with the instances wrapped by lz.o_2, are passed
            // positionally into the i6.h_2 constructor.
            return i6.h_2(
                builder.a,
                builder.b,
                lz.o_2(i6.c_2(builder)),
                lz.o_2(i6.d_2(builder)),
                lz.o_2(i6.e_2.w),
                i6.a_2(),
                builder.c
            )
        }

        @JvmStatic
        suspend fun <T> awaitOrFail(
            deferred: Deferred<Result<T>>,
            timeout: Duration,
            message: () -> String
        ): Result<T> =
            withTimeoutOrNull(timeout) { deferred.await() } ?: Result.failure(IllegalStateException(message()))

        @JvmStatic
        suspend fun awaitResumed(owner: LifecycleOwner) {
            val resumed = CompletableDeferred<Unit>(null)
            // withResumed suspends until the lifecycle is at least resumed and then runs the
            // block. The deferred is therefore already complete when await is reached.
            owner.lifecycle.withResumed { resumed.complete(Unit) }
            resumed.await()
        }
    }
}
