/*
 * One link in a chain of nested flatMap lambdas over ten Eval values, holding the five results
 * gathered so far, the pending eval7 to eval10, and map, which it only passes on.
 */
package arrow.core

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function10
import kotlin.jvm.internal.Lambda

internal class `EvalKt$zip$10$1$1$1$1$1`(

    private val eval7: Eval<Any?>,

    private val eval8: Eval<Any?>,

    private val eval9: Eval<Any?>,

    private val eval10: Eval<Any?>,

    private val map: Function10<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,

    private val value1: Any?,

    private val value2: Any?,

    private val value3: Any?,

    private val value4: Any?,

    private val value5: Any?,
) : Function1<Any?, Eval<Any?>>, Lambda<Eval<Any?>>(1) {
  /**
   * p1 is eval6's result, because the previous link hands this object to eval6.flatMap; it becomes
   * the sixth captured value.
   */
  override fun invoke(p1: Any?): Eval<Any?> = eval7.flatMap(
      `EvalKt$zip$10$1$1$1$1$1$1`(eval8, eval9, eval10, map, value1, value2, value3, value4, value5, p1)
  )
}
