/*
 * Performs one of several course-related writes chosen by variant, either directly on the passed
 * connection or through nested blocking write transactions on the owner's database followed by a
 * save.
 */
package app.cache.query

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

class CourseActionLambda(val owner: AuthorDao2, val items: ArrayList<CourseModel>, val variant: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        when(variant){
            0->{
                performBlocking(owner.db, false, true, CommandLambda(0))
                owner.saveCourses2(items)
            }
            1->{
                // This is the only branch that returns the writer's result; every other branch
                // falls through to Unit.
                return AuthorDao2.writeItems(owner, items, connection)
            }
            2->{
                // These two nested writes run in this order before the programs are saved.
                performBlocking(owner.db, false, true, ActionLambda(23))
                performBlocking(owner.db, false, true, ActionLambda(25))
                owner.savePrograms(items)
            }
            3->{
                performBlocking(owner.db, false, true, ActionLambda(28))
                owner.saveTags(items)
            }
            else->{
                owner.itemsAdapter.insertAll(connection, items)
            }
        }
        return Unit
    }
}
