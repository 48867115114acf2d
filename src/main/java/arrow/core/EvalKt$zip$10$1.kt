/*
 * An early link of a nested Eval.flatMap chain for a ten-way zip: it holds only the first result,
 * eval3 to eval10 not yet run, and map. Each later link then adds one result.
 */
package arrow.core

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function10
import kotlin.jvm.internal.Lambda

internal class `EvalKt$zip$10$1`(

    private val eval3: Eval<Any?>,

    private val eval4: Eval<Any?>,

    private val eval5: Eval<Any?>,

    private val eval6: Eval<Any?>,

    private val eval7: Eval<Any?>,

    private val eval8: Eval<Any?>,

    private val eval9: Eval<Any?>,

    private val eval10: Eval<Any?>,

    private val map: Function10<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,

    private val value1: Any?,
) : Function1<Any?, Eval<Any?>>, Lambda<Eval<Any?>>(1) {
  /**
   * Passes value1 and p1, in that order, along with eval4 onward, into the next link, which runs
   * only once eval3 yields a value.
   */
  override fun invoke(p1: Any?): Eval<Any?> = eval3.flatMap(
      `EvalKt$zip$10$1$1`(eval4, eval5, eval6, eval7, eval8, eval9, eval10, map, value1, p1)
  )
}
