/*
 * A link in the nested Eval.flatMap chain that receives eval5's result, while holding results one
 * to four, the pending eval6 to eval10, and map, which is carried forward unchanged.
 */
package arrow.core

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function10
import kotlin.jvm.internal.Lambda

internal class `EvalKt$zip$10$1$1$1$1`(

    private val eval6: Eval<Any?>,

    private val eval7: Eval<Any?>,

    private val eval8: Eval<Any?>,

    private val eval9: Eval<Any?>,

    private val eval10: Eval<Any?>,

    private val map: Function10<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,

    private val value1: Any?,

    private val value2: Any?,

    private val value3: Any?,

    private val value4: Any?,
) : Function1<Any?, Eval<Any?>>, Lambda<Eval<Any?>>(1) {
  /**
   * Adds p1 as the fifth value, then flatMaps eval6 into the link that waits for the sixth result,
   * so evaluation order stays eval5, eval6, eval7.
   */
  override fun invoke(p1: Any?): Eval<Any?> = eval6.flatMap(
      `EvalKt$zip$10$1$1$1$1$1`(eval7, eval8, eval9, eval10, map, value1, value2, value3, value4, p1)
  )
}
