/*
 * Holds static helpers and a few fixed, platform-backed provider answers. The helpers pack two
 * floats or an int into a Long, build Bounds from a packed offset and size, and binary-search
 * interval entries. Others resolve dimensions and strings through a Composer, and run network
 * requests whose failures become ConnectionException or ApiException, either thrown or returned in
 * a Result. The remaining helpers walk chains of modifier nodes: notifyFocusAncestors climbs the
 * layout tree and, for each FocusEventNode it reaches, calls findFocusState to compute the state
 * it passes to onFocusEvent.
 */
package app.support

import android.content.Context
import android.graphics.Canvas
import android.os.SystemClock
import android.view.KeyEvent
import androidx.activity.g0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.d_2
import app.actions.ResourceAccess
import app.collections.NodeVector
import app.compat.AndroidLocals
import app.compat.PlatformLocals
import app.di.ApiRequest
import app.di.NetworkClient
import app.drawing.DrawState
import app.drawing.DrawingScope
import app.drawing.LineDrawing
import app.exceptions.ApiException
import app.exceptions.ConnectionException
import app.focus.FocusEventNode
import app.focus.FocusStateKind
import app.geometry.Bounds
import app.geometry.CornerRadii
import app.geometry.Offsets
import app.geometry.Sizes
import app.graph.GraphSearch
import app.graphics.BitmapConversions
import app.graphics.CanvasDefaults
import app.graphics.CanvasHolder
import app.graphics.GraphicsCache
import app.graphics.GraphicsRenderer
import app.graphics.Image
import app.graphics.Origins
import app.input.KeyCodes
import app.layout.IntervalEntry
import app.locale.AppLocale
import app.locale.AppLocaleList
import app.locale.LocaleProvider
import app.locale.PlatformLocaleWrapper
import app.models.ResponseModel
import app.nodes.DelegatingModifierNode
import app.nodes.NodeTraversal
import app.parsing.ErrorParser
import app.parsing.ModelParser
import app.reflect.DescriptorNode
import app.reflect.TypeParameterNode
import app.resolve.ResolutionDefaults
import app.timing.TimeSource
import app.units.ScreenDensity
import app.util.Lists
import org.json.JSONException
import r0.Composer
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Instances have no fields, so the three shared instances below give identical answers.
 */
class SystemProviders : Provider, io.sentry.backpressure.b_2, io.sentry.transport.h_2, TimeSource, LocaleProvider,
    GraphSearch.Neighbors {

    companion object {
        @JvmField
        var cache: GraphicsCache? = null

        @JvmField
        var renderer: GraphicsRenderer? = null

        @JvmField
        var drawStyle: DrawState? = null

        @JvmField
        val primary: SystemProviders = SystemProviders()

        @JvmField
        val secondary: SystemProviders = SystemProviders()

        @JvmField
        val tertiary: SystemProviders = SystemProviders()

        @JvmStatic
        fun wrapCanvas(d: Image): CanvasHolder {
            val a1 = CanvasDefaults.sharedCanvas
            val canvas = CanvasHolder()
            canvas.canvas = Canvas(BitmapConversions.toAndroidBitmap(d))
            return canvas
        }

        /**
         * f's raw IEEE bits go in the high 32 bits and f1's in the low 32. The mask is needed
         * because toLong sign-extends, so a negative f1 such as -1f would otherwise fill the high
         * half with ones. For example, 1f and 2f give 0x3F80000040000000.
         */
        @JvmStatic
        fun packFloatPair(f: Float, f1: Float): Long {
            val ax = f.toRawBits().toLong() shl 32
            val xy = f1.toRawBits().toLong() and 0xFFFFFFFFL
            val zero = CornerRadii.zero
            return ax or xy
        }

        /**
         * The value goes in the upper 32 bits, and an arithmetic shr 32 restores it exactly, sign
         * included. For example, 66 becomes 0x0000004200000000.
         */
        @JvmStatic
        fun packIntToLong(i: Int): Long {
            val code = KeyCodes.code
            val hi = i.toLong() shl 32
            // the low half is always empty
            val lo = 0L and 0xFFFFFFFFL
            return hi or lo
        }

        /**
         * The arguments are x, y, x + width and y + height, in that order. An offset of (10, 20)
         * with a size of (30, 40) gives 10, 20, 40, 60.
         */
        @JvmStatic
        fun toRect(l: Long, l1: Long): Bounds {
            return Bounds(
                Offsets.x(l),
                Offsets.y(l),
                Offsets.x(l) + Sizes.width(l1),
                Offsets.y(l) + Sizes.height(l1)
            )
        }

        /**
         * Same bit layout as packFloatPair: f goes in the high half and f1 in the low half.
         */
        @JvmStatic
        fun packSizePair(f: Float, f1: Float): Long {
            val wh = f.toRawBits().toLong() shl 32
            val hl = f1.toRawBits().toLong() and 0xFFFFFFFFL
            val flags = Origins.flags
            return wh or hl
        }

        /** Binary search for the entry whose start index covers [i]. */
        @JvmStatic
        fun findIndexByKey(i: Int, d: NodeVector<*>): Int {
            var hi = d.size - 1
            var lo = 0
            while (lo < hi) {
                // Computing mid this way avoids the Int overflow that hi + lo could cause.
                val mid = (hi - lo) / 2 + lo
                val items = d.items
                val k = (items[mid] as IntervalEntry).startIndex
                if (k != i) {
                    if (k >= i) {
                        hi = mid - 1
                        continue
                    }
                    lo = mid + 1
                    // lo stays within hi because mid < hi. If the next entry still starts at or
                    // before i, the search goes on; otherwise mid is the answer.
                    if (i >= (items[lo] as IntervalEntry).startIndex) {
                        continue
                    }
                }
                lo = mid
                break
            }
            return lo
        }

        @JvmStatic
        fun matchesKeyCode(i: Int, event: KeyEvent): Boolean {
            // Packing and then shifting back gives keyCode unchanged, so this is the same as
            // comparing keyCode with i.
            return (packIntToLong(event.keyCode) shr 32).toInt() == i
        }

        @JvmStatic
        fun haveSameClass(o: Any, o1: Any): Boolean {
            // Compares exact runtime classes, so a subclass instance never matches its parent
            // class.
            val a1 = o.javaClass
            val b1 = o1.javaClass
            return a1 == b1
        }

        @JvmStatic
        fun getDpFromResource(i: Int, composer: Composer): Float {
            val ctx = composer.t(AndroidLocals.localContext) as Context
            val dm = composer.t(PlatformLocals.localDensity) as ScreenDensity
            val res = ctx.resources
            val dpValue = res.getDimension(i) / dm.density
            return dpValue
        }

        @JvmStatic
        @Throws(ConnectionException::class, ApiException::class, JSONException::class)
        suspend fun executeRequest(d0: NetworkClient, y1: ErrorParser, z: ApiRequest, g0: g0_2): ResponseModel {
            val parser: ModelParser = g0
            val result = runCatching { d0.execute(z) }
            val c = result.exceptionOrNull()
            if (c != null) {
                throw ConnectionException("Failed to execute $z", c)
            }
            // Cannot throw, because a failure was already rethrown above.
            val f = result.getOrThrow()
            if (f.isError) {
                val y = ErrorParser.parse(g0_2.G0(f))
                val message = f.header?.value
                throw ApiException(f.code, 24, y, message, null, null)
            }
            return parser.parse(g0_2.G0(f))
                ?: throw ApiException(0, 23, null, null, "$parser returns null for ${g0_2.G0(f)}", null)
        }

        @JvmStatic
        suspend fun executeRequestSafely(d0: NetworkClient, y1: ErrorParser, z: ApiRequest, a: ModelParser): Result<ResponseModel> {
            val result = runCatching { d0.execute(z) }
            val c = result.exceptionOrNull()
            if (c == null) {
                val f = result.getOrThrow()
                if (f.isError) {
                    val y = ErrorParser.parse(g0_2.G0(f))
                    val message = f.header?.value
                    return Result.failure(ApiException(f.code, 24, y, message, null, null))
                }
                val m_result = runCatching { a.parse(g0_2.G0(f)) }
                val nonNull = m_result.getOrNull()
                if (nonNull == null) {
                    val s = "$a returns null for ${g0_2.G0(f)}"
                    return Result.failure(ApiException(0, 23, null, null, s, null))
                }
                return Result.success(nonNull)
            }
            return Result.failure(ConnectionException("Failed to execute $z", c))
        }

        @JvmStatic
        fun minDimension(ints: IntArray): Int {
            return Math.min(ints[2] - ints[0], ints[3] - ints[1])
        }

        /** Returns the first active, parent-active or captured focus state found in this node or its children. */
        @JvmStatic
        fun findFocusState(e: FocusEventNode): FocusStateKind {
            var node: Modifier.c_2? = e.node
            var mutableVector: NodeVector<Modifier.c_2>? = null
            while (node != null) {
                if (node is FocusTargetNode) {
                    val state = node.p1()
                    val ordinal = state.ordinal
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        return state
                    }
                } else if ((node.x_3 and 0x400) != 0 && node is DelegatingModifierNode) {
                    var child = node.delegate
                    var count = 0
                    while (child != null) {
                        if ((child.x_3 and 0x400) != 0) {
                            // A single matching delegate just replaces node, with no allocation.
                            // From the second match on, node and each further match move onto a
                            // vector, which is created with capacity 16 the first time it is
                            // needed.
                            count++
                            if (count == 1) {
                                node = child
                            } else {
                                if (mutableVector == null) {
                                    mutableVector = NodeVector(arrayOfNulls<Modifier.c_2>(16))
                                }
                                if (node != null) {
                                    mutableVector.add(node)
                                    node = null
                                }
                                mutableVector.add(child)
                            }
                        }
                        child = child.A
                    }
                    // With exactly one match, that delegate is examined next; otherwise the next
                    // node comes from NodeTraversal.pop on the vector.
                    if (count == 1) continue
                }
                node = NodeTraversal.pop(mutableVector)
            }
            // The descendant search throws when e.node.H is false, even if the first phase found
            // nothing.
            if (!e.node.H) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            val branches = NodeVector(arrayOfNulls<Modifier.c_2>(16))
            val first = e.node.A
            if (first == null) {
                NodeTraversal.addChildren(branches, e.node)
            } else {
                branches.add(first)
            }
            while (branches.isNotEmpty()) {
                val removed = branches.removeAt(branches.size - 1)
                // An entry whose y_3 lacks bit 0x400 is not searched itself; its children are
                // queued instead.
                if ((removed.y_3 and 0x400) == 0) {
                    NodeTraversal.addChildren(branches, removed)
                    continue
                }
                var current: Modifier.c_2? = removed
                while (current != null) {
                    if ((current.x_3 and 0x400) != 0) {
                        var stack: NodeVector<Modifier.c_2>? = null
                        while (current != null) {
                            if (current is FocusTargetNode) {
                                val state = current.p1()
                                val ordinal = state.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return state
                                }
                            } else if ((current.x_3 and 0x400) != 0 && current is DelegatingModifierNode) {
                                var child = current.delegate
                                var count = 0
                                while (child != null) {
                                    if ((child.x_3 and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = child
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<Modifier.c_2>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.A
                                }
                                if (count == 1) continue
                            }
                            current = NodeTraversal.pop(stack)
                        }
                        // Once the first node in the A chain with the bit has been searched, the
                        // rest of that chain is skipped and its children are not queued.
                        break
                    }
                    current = current.A
                }
            }
            // Returned when no node matched, including when no FocusTargetNode was reached at all.
            return FocusStateKind.Inactive
        }

        @JvmStatic
        fun isRootLayoutNode(d: d_2): Boolean {
            // False when d.x is null. Otherwise true when d.y() or its x is null, or when
            // stripe.callback.S.b is set.
            if (d.x != null) {
                return d.y()?.x == null || stripe.callback.S.b
            }
            return false
        }

        /** Re-dispatches the current focus state to every focus event node above [node]. */
        @JvmStatic
        fun notifyFocusAncestors(node: FocusTargetNode) {
            val v3 = node.v_3
            // Checked before any walking, so an unattached node throws without notifying anything.
            if (!v3.H) throw IllegalStateException("visitAncestors called on an unattached node")

            var layoutNode: d_2? = NodeTraversal.requireLayoutNode(node)
            var child: Modifier.c_2? = v3
            while (layoutNode != null) {
                // 5120 is 0x400 | 4096, so layout nodes whose R.e.y_3 carries neither bit are
                // skipped entirely.
                if ((layoutNode.R.e.y_3 and 5120) != 0) {
                    while (child != null) {
                        val kindSet = child.x_3
                        if ((kindSet and 5120) != 0) {
                            // The walk stops at the first node after v3 that carries 0x400, so
                            // nodes beyond it are not notified.
                            if (child !== v3 && (kindSet and 0x400) != 0) return
                            if ((kindSet and 4096) != 0) {
                                var node2: Modifier.c_2? = child
                                var mutableVector: NodeVector<Modifier.c_2>? = null
                                while (node2 != null) {
                                    if (node2 is FocusEventNode) {
                                        // Each FocusEventNode gets the state findFocusState
                                        // computes from that node, so nodes at different levels
                                        // can receive different states.
                                        node2.onFocusEvent(findFocusState(node2))
                                    } else if ((node2.x_3 and 4096) != 0 && node2 is DelegatingModifierNode) {
                                        var w = node2.delegate
                                        var count = 0
                                        while (w != null) {
                                            if ((w.x_3 and 4096) != 0) {
                                                count++
                                                if (count == 1) {
                                                    node2 = w
                                                } else {
                                                    if (mutableVector == null) {
                                                        mutableVector = NodeVector(arrayOfNulls<Modifier.c_2>(16))
                                                    }
                                                    if (node2 != null) {
                                                        mutableVector.add(node2)
                                                        node2 = null
                                                    }
                                                    mutableVector.add(w)
                                                }
                                            }
                                            w = w.A
                                        }
                                        if (count == 1) continue
                                    }
                                    node2 = NodeTraversal.pop(mutableVector)
                                }
                            }
                        }
                        child = child.z
                    }
                }
                // The walk moves to y() and resumes from its R.d, and ends when y() returns null.
                layoutNode = layoutNode.y()
                val state = layoutNode?.R
                child = state?.d
            }
        }

        @JvmStatic
        fun describeObject(o: Any): String {
            val abstractStringPrinter = o.javaClass
            // simpleName gives no usable name for anonymous classes, so those use the full name.
            // The hash is lowercase hex zero-padded to seven digits: Foo with hash 0x1a2b gives
            // "Foo@0001a2b".
            val k = if (abstractStringPrinter.isAnonymousClass) abstractStringPrinter.name else abstractStringPrinter.simpleName
            val p = java.lang.String.format("%07x", java.lang.Integer.valueOf(System.identityHashCode(o)))
            return "$k@$p"
        }

        @JvmStatic
        fun drawSolidLine(solidLine: DrawingScope, l: Long, l1: Long, l2: Long, f: Float) {
            // The three Longs and the Float pass through unchanged, followed by the fixed
            // arguments 0, null and 496.
            LineDrawing.drawLine(solidLine, l, l1, l2, f, 0, null, 496)
        }

        @JvmStatic
        fun getStringResource(i: Int, composer: Composer): String = ResourceAccess.resources(composer).getString(i)

        @JvmStatic
        fun getFormattedString(i: Int, os: Array<Any>, composer: Composer): String =
            ResourceAccess.resources(composer).getString(i, *java.util.Arrays.copyOf(os, os.size))
    }

    override fun createLocaleConfig(): AppLocaleList {
        // Reads the JVM default locale on each call, so a later change to the default shows up on
        // the next call.
        val locale = Locale.getDefault()
        return AppLocaleList(Lists.singleItem(AppLocale(PlatformLocaleWrapper(locale))))
    }

    /**
     * Monotonic time since boot, including deep sleep, unlike currentTimeMillis, which follows the
     * wall clock and can jump.
     */
    override fun elapsedRealtimeMillis(): Long = SystemClock.elapsedRealtime()

    override fun getChildren(any: Any): Iterable<*> {
        // Non-TypeParameterNode input throws ClassCastException. The result is a new list in the
        // same order as getRelated, and duplicates are kept.
        val b1: DescriptorNode = any as TypeParameterNode
        val flags = ResolutionDefaults.flags
        val related = b1.getRelated() as Iterable<*>
        return related.map { (it as TypeParameterNode).getCanonical() }
    }

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun e(): Int = 0

    /**
     * Fixed answers: connectivity is reported as present on every call, and start below does
     * nothing.
     */
    override fun isConnected(): Boolean = true

    override fun start() {}

    /**
     * Each call returns a new, independent map that iterates in insertion order.
     */
    override fun createEmptyMap(): Any = LinkedHashMap<Any?, Any?>()
}
