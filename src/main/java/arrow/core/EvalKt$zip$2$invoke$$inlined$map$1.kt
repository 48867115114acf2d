/*
 * Pairs the captured first value with the incoming value and returns it already evaluated as
 * Eval.Now.
 */
package arrow.core

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

public class `EvalKt$zip$2$invoke$$inlined$map$1`(
    private val first: Any?
) : Function1<Any?, Eval<Any?>>, Lambda<Eval<Any?>>(1) {
  override fun invoke(p1: Any?): Eval<Any?> = Eval.Now(Pair(first, p1))
}
