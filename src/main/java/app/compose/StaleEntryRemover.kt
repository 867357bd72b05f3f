/*
 * A suspend lambda that runs only when the navigator's K2() result equals its d state and either
 * filter.b.f() is null or d already holds currentEntry. In that case it hands every back-stack
 * entry to screenState.b().c, then removes from the entry table every key other than the current
 * entry's f. invoke makes a fresh copy through create with the given completion and runs
 * invokeSuspend on that copy. invokeSuspend never suspends, so a single call does all the work.
 */
package app.compose

import app.compose.i_2
import androidx.compose.runtime.State
import r00.b0_2
import app.navigation9.m

class StaleEntryRemover(
    val navigator: y.o1_2,
    val filter: za.f0_2,
    val currentEntry: m,
    val entryTable: v.a0_2,
    val backStack: State,
    val screenState: i_2,
    completion: lx.a?,
) : nx.i_2(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(o: Any?, completion: lx.a): lx.a {
        return StaleEntryRemover(navigator, filter, currentEntry, entryTable, backStack, screenState, completion)
    }

    override fun invoke(o: Any?, o2: Any?): Any? {
        return (create(o as b0_2, o2 as lx.a) as StaleEntryRemover).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any {
        com.bumptech.glide.e_2.O(o)
        val navigator = this.navigator
        val o2 = navigator.a.K2()
        val d = navigator.d
        if (o2 == d.value && (filter.b.f() == null || d.value == currentEntry)) {
            for (m1 in backStack.value as List<*>) {
                screenState.b().c(m1 as m)
            }
            // Walk the table's metadata words and drop every key that is not the current entry's id.
            val m1 = entryTable
            val a_2 = m1.a_2
            // Each Long holds eight one-byte slots, and d1 is the index of the last word walked.
            // For a word before d1, i4 is 8; for the word at d1, the shift gives 8 - 1 = 7, and
            // the loop then ends.
            val d1 = a_2.size - 2
            if (d1 >= 0) {
                var i2 = 0
                while (true) {
                    var l = a_2[i2]
                    if ((l.inv() shl 7) and l and -9187201950435737472L != -9187201950435737472L) {
                        val i4 = 8 - ((i2 - d1).inv() ushr 31)
                        for (i5 in 0 until i4) {
                            // A byte below 128 marks a filled slot whose key is read. l is a local
                            // copy, so the bytes rewritten below do not change the bytes still to
                            // be scanned in this word.
                            if ((l and 0xFFL) < 128L) {
                                val i6 = (i2 shl 3) + i5
                                if ((m1.b[i6] as String?) != (d.value as m).f) {
                                    // Removing a key lowers the count in e and writes 254 into the
                                    // slot's byte. It then copies that updated word to the index
                                    // computed from i6 and d, and sets the key to null.
                                    m1.e--
                                    val a_22 = m1.a_2
                                    val i7 = m1.d
                                    val i8 = i6 shr 3
                                    val i9 = (i6 and 7) shl 3
                                    a_22[i8] = (a_22[i8] and (255L shl i9).inv()) or (254L shl i9)
                                    a_22[(((i6 - 7) and i7) + (i7 and 7)) shr 3] = a_22[i8]
                                    m1.b[i6] = null
                                }
                            }
                            l = l shr 8
                        }
                        if (i4 != 8) {
                            break
                        }
                    }
                    if (i2 == d1) {
                        break
                    }
                    i2++
                }
            }
        }
        return Unit
    }
}
