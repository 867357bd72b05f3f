/*
 * Reads and writes program data (programs, parts, units, unit items, recommended contents,
 * completion screens) through one RoomDatabase, keeping no state beyond that database and the
 * adapters built at construction. Reads come in two shapes: a Flow made by QueryFlows.createFlow
 * from a table-name array and a query block, and a Flowable variant that builds the same kind of
 * Flow and bridges it through FlowWrapper and FlowPublisher. Writes wrap the given list in a block
 * and run it with Room's performBlocking for the plain insert methods or performSuspending for the
 * suspend methods, always with isReadOnly false and inTransaction true. The companion converters
 * turn stored text back into enum values and throw on any text they do not list.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2
import app.entity.ButtonStyle
import app.entity.ContentPillar
import app.entity.CourseKind
import app.entity.CourseLevel
import app.entity.ItemKind
import app.entity.ProgramLevel
import database.RoomDatabase
import flow.Flow
import flowrx.FlowPublisher
import kotlin.coroutines.CoroutineContext
import queryflow.QueryFlows
import app.device.Flowable
import rxbridge.Flowables
import shared.ListBlock
import transaction.SuspendBlock

/**
 * Every method builds a fresh block per call and hands it to __db, so no call depends on an
 * earlier one having run.
 */
class ProgramDao_Impl(val __db: RoomDatabase) : ProgramDao {
    /**
     * Built once when the DAO is constructed and never reassigned; firstAdapter is the only
     * EntityAdapter, and like the second, fourth and sixth adapters it receives the DAO reference.
     */
    val firstAdapter: EntityAdapter = EntityAdapter(29, this)
    val secondAdapter: ProgramEntityAdapter = ProgramEntityAdapter(0, this)
    /**
     * The third, fifth and seventh adapters are built from their integer alone, with no DAO
     * reference.
     */
    val thirdAdapter: ProgramEntityAdapter = ProgramEntityAdapter(1)
    val fourthAdapter: ProgramEntityAdapter = ProgramEntityAdapter(2, this)
    val fifthAdapter: ProgramEntityAdapter = ProgramEntityAdapter(3)
    val sixthAdapter: ProgramEntityAdapter = ProgramEntityAdapter(4, this)
    val seventhAdapter: ProgramEntityAdapter = ProgramEntityAdapter(5)

    // Converters for enum columns stored as text.
    companion object {
        // Matching is exact and case-sensitive: "Life" yields ContentPillar.Life, while "life"
        // reaches the else branch and throws IllegalArgumentException naming the bad value.
        @JvmStatic
        fun toContentPillar(value: String): ContentPillar = when (value) {
            "Life" -> ContentPillar.Life
            "Practice" -> ContentPillar.Practice
            "Theory" -> ContentPillar.Theory
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

        // Only two texts are accepted; any other stored value, such as "Primary", fails the read
        // with IllegalArgumentException instead of falling back to Default.
        @JvmStatic
        fun toButtonStyle(value: String): ButtonStyle = when (value) {
            "Default" -> ButtonStyle.Default
            "Secondary" -> ButtonStyle.Secondary
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

        // The text "Unit" is also accepted by toProgramLevel but maps to a different enum type
        // there, so each column must be read with the converter for its own type.
        @JvmStatic
        fun toCourseLevel(value: String): CourseLevel = when (value) {
            "Phase" -> CourseLevel.Phase
            "Unit" -> CourseLevel.Unit
            "Day" -> CourseLevel.Day
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

        // A CourseLevel text such as "Day" passed here throws, because each converter checks only
        // its own labels.
        @JvmStatic
        fun toProgramLevel(value: String): ProgramLevel = when (value) {
            "Program" -> ProgramLevel.Program
            "Unit" -> ProgramLevel.Unit
            "Part" -> ProgramLevel.Part
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

        // Comparison is on the exact stored spelling, so renaming a CourseKind constant without
        // rewriting stored rows makes those rows throw here.
        @JvmStatic
        fun toCourseKind(value: String): CourseKind = when (value) {
            "Course" -> CourseKind.Course
            "CaldeLix" -> CourseKind.CaldeLix
            "Challenge" -> CourseKind.Challenge
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }

        // Shares the label "Course" with toCourseKind: the same text gives ItemKind.Course here
        // and CourseKind.Course there.
        @JvmStatic
        fun toItemKind(value: String): ItemKind = when (value) {
            "Course" -> ItemKind.Course
            "Action" -> ItemKind.Action
            "Clip" -> ItemKind.Clip
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }
    }

    /**
     * Blocking write: the whole list is written inside one transaction, so an exception part way
     * through leaves none of it committed.
     */
    override fun insertItems(items: ArrayList<*>) {
        // ListWriteBlock is built the same way in every list write and only the integer differs (1
        // here, 3 in insertUnits, 2 in insertParts), so that number must stay paired with this
        // method.
        val block = ListWriteBlock(this, items, 1)
        androidx.room.util.performBlocking(__db, false, true, block)
    }

    override fun insertUnits(units: ArrayList<*>) {
        val block = ListWriteBlock(this, units, 3)
        androidx.room.util.performBlocking(__db, false, true, block)
    }

    /**
     * The table array names program_part as well as program_part_recommended_content, so the flow
     * is tied to both tables although only a program id is passed in.
     */
    override fun recommendedContentsOfProgramFlow(programId: String): Flow<*> {
        val tableNames = arrayOf("program_part_recommended_content", "program_part")
        // Unlike programFlow, IdQueryBlock here takes the id first and no DAO reference; the
        // Flowable twin builds the same shape with 25 instead of 29.
        val block = IdQueryBlock(programId, 29)
        return QueryFlows.createFlow(__db, false, tableNames, block)
    }

    override fun insertRecommendedContents(recommendedContents: ArrayList<*>) {
        val block = ListWriteBlock(this, recommendedContents, 5)
        androidx.room.util.performBlocking(__db, false, true, block)
    }

    /**
     * Suspending counterpart of the list inserts: the caller's coroutine suspends while the list
     * is written in one write transaction.
     */
    override suspend fun writeSixthList(list: ArrayList<*>) {
        val block = ListWriteBlock(this, list, 12)
        androidx.room.util.performSuspending(__db, false, true, block)
    }

    /**
     * Takes no input; TableQueryBlock(9) runs with the write flags, paired with executeFirstWrite,
     * which uses 8.
     */
    override suspend fun executeSecondWrite() {
        val block = TableQueryBlock(9)
        androidx.room.util.performSuspending(__db, false, true, block)
    }

    /**
     * Unfiltered flow over program_part; partsOfProgramFlow narrows the same table by program id.
     */
    override fun partsFlow(): Flow<*> {
        val tableNames = arrayOf("program_part")
        val block = TableReadBlock(28, this)
        return QueryFlows.createFlow(__db, false, tableNames, block)
    }

    /**
     * The Flowable twin observeProgram uses ProgramIdBlock with code 3 instead of IdQueryBlock.
     */
    override fun programFlow(id: String): Flow<*> {
        val tableNames = arrayOf("program")
        val block = IdQueryBlock(28, this, id)
        return QueryFlows.createFlow(__db, false, tableNames, block)
    }

    /**
     * Each Flowable method follows one pattern: build the Flow as the Flow methods do, wrap it in
     * FlowWrapper with 29, pass it with the database's coroutine context to FlowPublisher, and
     * convert that publisher with Flowables.fromPublisher.
     */
    override fun observeUnits(): Flowable<*> {
        val tableNames = arrayOf("program_unit")
        val block = TableQueryBlock(3)
        val db = this.__db
        val flow = QueryFlows.createFlow(db, false, tableNames, block)
        val wrapped = FlowWrapper(flow, 29)
        val context: CoroutineContext = db.n()
        // Every Flowable method passes 0 and the same label string here, so the only per-method
        // differences are the table array and the query block.
        return Flowables.fromPublisher(FlowPublisher(0, context, wrapped), "toFlowable(...)")
    }

    override fun partsOfProgramFlow(programId: String): Flow<*> {
        val tableNames = arrayOf("program_part")
        val block = IdQueryBlock(26, this, programId)
        return QueryFlows.createFlow(__db, false, tableNames, block)
    }

    /**
     * TableQueryBlock(6) gets no DAO reference, unlike observeCompletionScreens, which passes
     * this.
     */
    override fun observeRecommendedContents(): Flowable<*> {
        val tableNames = arrayOf("program_part_recommended_content")
        val block = TableQueryBlock(6)
        val db = this.__db
        val flow = QueryFlows.createFlow(db, false, tableNames, block)
        val wrapped = FlowWrapper(flow, 29)
        val context: CoroutineContext = db.n()
        return Flowables.fromPublisher(FlowPublisher(0, context, wrapped), "toFlowable(...)")
    }

    override fun observeCompletionScreens(): Flowable<*> {
        val tableNames = arrayOf("program_completion_screen")
        val block = TableQueryBlock(4, this)
        val db = this.__db
        val flow = QueryFlows.createFlow(db, false, tableNames, block)
        val wrapped = FlowWrapper(flow, 29)
        val context: CoroutineContext = db.n()
        return Flowables.fromPublisher(FlowPublisher(0, context, wrapped), "toFlowable(...)")
    }

    /**
     * Flow twin of observeUnits, yet the block codes differ (1 here, 3 there) although both cover
     * only program_unit.
     */
    override fun unitsFlow(): Flow<*> {
        val tableNames = arrayOf("program_unit")
        val block = TableQueryBlock(1)
        return QueryFlows.createFlow(__db, false, tableNames, block)
    }

    override fun insertCompletionScreens(completionScreens: ArrayList<*>) {
        val block = ListWriteBlock(this, completionScreens, 7)
        androidx.room.util.performBlocking(__db, false, true, block)
    }

    /**
     * Counterpart of executeSecondWrite with code 8; both take no arguments and suspend until the
     * transaction ends.
     */
    override suspend fun executeFirstWrite() {
        val block = TableQueryBlock(8)
        androidx.room.util.performSuspending(__db, false, true, block)
    }

    /**
     * Code 0 here and 8 to 12 in writeSecondList through writeSixthList sit beside codes 1 to 7
     * used by the blocking inserts, so every ListWriteBlock call in this DAO has its own number
     * from 0 to 12.
     */
    override suspend fun writeFirstList(list: ArrayList<*>) {
        val block = ListWriteBlock(this, list, 0)
        androidx.room.util.performSuspending(__db, false, true, block)
    }

    /**
     * ProgramIdBlock takes the id first with code 1 here, while the Flowable twin uses code 2;
     * both are tied to program_unit and program_part.
     */
    override fun unitsOfProgramFlow(programId: String): Flow<*> {
        val tableNames = arrayOf("program_unit", "program_part")
        val block = ProgramIdBlock(programId, 1)
        return QueryFlows.createFlow(__db, false, tableNames, block)
    }

    override fun observeUnitsOfProgram(programId: String): Flowable<*> {
        val tableNames = arrayOf("program_unit", "program_part")
        val block = ProgramIdBlock(programId, 2)
        val db = this.__db
        val flow = QueryFlows.createFlow(db, false, tableNames, block)
        val wrapped = FlowWrapper(flow, 29)
        val context: CoroutineContext = db.n()
        return Flowables.fromPublisher(FlowPublisher(0, context, wrapped), "toFlowable(...)")
    }

    /**
     * Unfiltered flow over program; programFlow filters the same table by id.
     */
    override fun programsFlow(): Flow<*> {
        val tableNames = arrayOf("program")
        val block = TableReadBlock(29, this)
        return QueryFlows.createFlow(__db, false, tableNames, block)
    }

    /**
     * Names the same three tables, in the same order, as observeUnitItemsOfProgram.
     */
    override fun unitItemsOfProgramFlow(programId: String): Flow<*> {
        val tableNames = arrayOf("program_unit_item", "program_unit", "program_part")
        val block = IdQueryBlock(27, this, programId)
        return QueryFlows.createFlow(__db, false, tableNames, block)
    }

    /**
     * The only write taking a List rather than an ArrayList; it uses ListBlock with code 28 and
     * the list last instead of ListWriteBlock.
     */
    override suspend fun writeList(list: List<*>) {
        val block = ListBlock(28, this, list)
        androidx.room.util.performSuspending(__db, false, true, block)
    }

    override suspend fun writeThirdList(list: ArrayList<*>) {
        val block = ListWriteBlock(this, list, 9)
        androidx.room.util.performSuspending(__db, false, true, block)
    }

    override suspend fun writeFifthList(list: ArrayList<*>) {
        val block = ListWriteBlock(this, list, 11)
        androidx.room.util.performSuspending(__db, false, true, block)
    }

    override fun insertParts(parts: ArrayList<*>) {
        val block = ListWriteBlock(this, parts, 2)
        androidx.room.util.performBlocking(__db, false, true, block)
    }

    override fun observeUnitItems(): Flowable<*> {
        val tableNames = arrayOf("program_unit_item")
        val block = TableQueryBlock(5, this)
        val db = this.__db
        val flow = QueryFlows.createFlow(db, false, tableNames, block)
        val wrapped = FlowWrapper(flow, 29)
        val context: CoroutineContext = db.n()
        return Flowables.fromPublisher(FlowPublisher(0, context, wrapped), "toFlowable(...)")
    }

    /**
     * ProgramIdBlock takes the code and DAO first and the id last here, the reverse of
     * ProgramIdBlock(programId, 1) in unitsOfProgramFlow, so argument order matters when editing
     * these calls.
     */
    override fun observeProgram(id: String): Flowable<*> {
        val tableNames = arrayOf("program")
        val block = ProgramIdBlock(3, this, id)
        val db = this.__db
        val flow = QueryFlows.createFlow(db, false, tableNames, block)
        val wrapped = FlowWrapper(flow, 29)
        val context: CoroutineContext = db.n()
        return Flowables.fromPublisher(FlowPublisher(0, context, wrapped), "toFlowable(...)")
    }

    override fun observePartsOfProgram(programId: String): Flowable<*> {
        val tableNames = arrayOf("program_part")
        val block = ProgramIdBlock(6, this, programId)
        val db = this.__db
        val flow = QueryFlows.createFlow(db, false, tableNames, block)
        val wrapped = FlowWrapper(flow, 29)
        val context: CoroutineContext = db.n()
        return Flowables.fromPublisher(FlowPublisher(0, context, wrapped), "toFlowable(...)")
    }

    override fun unitItemsFlow(): Flow<*> {
        val tableNames = arrayOf("program_unit_item")
        val block = TableReadBlock(27, this)
        return QueryFlows.createFlow(__db, false, tableNames, block)
    }

    /**
     * TableQueryBlock(0, this) is the Flow twin of the TableQueryBlock(4, this) used by
     * observeCompletionScreens.
     */
    override fun completionScreensFlow(): Flow<*> {
        val tableNames = arrayOf("program_completion_screen")
        val block = TableQueryBlock(0, this)
        return QueryFlows.createFlow(__db, false, tableNames, block)
    }

    /**
     * Same tables as recommendedContentsOfProgramFlow, with code 25 in place of 29.
     */
    override fun observeRecommendedContentsOfProgram(programId: String): Flowable<*> {
        val tableNames = arrayOf("program_part_recommended_content", "program_part")
        val block = IdQueryBlock(programId, 25)
        val db = this.__db
        val flow = QueryFlows.createFlow(db, false, tableNames, block)
        val wrapped = FlowWrapper(flow, 29)
        val context: CoroutineContext = db.n()
        return Flowables.fromPublisher(FlowPublisher(0, context, wrapped), "toFlowable(...)")
    }

    /**
     * TableReadBlock gets only its integer here, while partsFlow, programsFlow and unitItemsFlow
     * also pass the DAO.
     */
    override fun recommendedContentsFlow(): Flow<*> {
        val tableNames = arrayOf("program_part_recommended_content")
        val block = TableReadBlock(26)
        return QueryFlows.createFlow(__db, false, tableNames, block)
    }

    override fun insertPrograms(programs: ArrayList<*>) {
        val block = ListWriteBlock(this, programs, 4)
        androidx.room.util.performBlocking(__db, false, true, block)
    }

    /**
     * Skips performSuspending: it packs code 15, the DAO, the list and a null fourth argument into
     * a SuspendBlock and passes it with __db to a1_2.T0, so its transaction handling comes from
     * that call rather than from the flags used elsewhere.
     */
    override suspend fun updateInTransaction(list: List<*>) {
        a1_2.T0(SuspendBlock(15, this, list, null), __db)
    }

    /**
     * Names program_part and program_unit as well as program_completion_screen, matching
     * observeCompletionScreensOfProgram, which uses ProgramIdBlock code 4 instead of 0.
     */
    override fun completionScreensOfProgramFlow(programId: String): Flow<*> {
        val tableNames = arrayOf("program_completion_screen", "program_part", "program_unit")
        val block = ProgramIdBlock(0, this, programId)
        return QueryFlows.createFlow(__db, false, tableNames, block)
    }

    /**
     * Blocking transactional insert with ListWriteBlock code 6.
     */
    override fun insertAuthors(authors: ArrayList<*>) {
        val block = ListWriteBlock(this, authors, 6)
        androidx.room.util.performBlocking(__db, false, true, block)
    }

    override fun observeParts(): Flowable<*> {
        val tableNames = arrayOf("program_part")
        val block = TableQueryBlock(7, this)
        val db = this.__db
        val flow = QueryFlows.createFlow(db, false, tableNames, block)
        val wrapped = FlowWrapper(flow, 29)
        val context: CoroutineContext = db.n()
        return Flowables.fromPublisher(FlowPublisher(0, context, wrapped), "toFlowable(...)")
    }

    /**
     * Suspending transactional write with ListWriteBlock code 10.
     */
    override suspend fun writeFourthList(list: ArrayList<*>) {
        val block = ListWriteBlock(this, list, 10)
        androidx.room.util.performSuspending(__db, false, true, block)
    }

    override fun observeCompletionScreensOfProgram(programId: String): Flowable<*> {
        val tableNames = arrayOf("program_completion_screen", "program_part", "program_unit")
        val block = ProgramIdBlock(4, this, programId)
        val db = this.__db
        val flow = QueryFlows.createFlow(db, false, tableNames, block)
        val wrapped = FlowWrapper(flow, 29)
        val context: CoroutineContext = db.n()
        return Flowables.fromPublisher(FlowPublisher(0, context, wrapped), "toFlowable(...)")
    }

    /**
     * ProgramIdBlock code 5 with the id last; the Flow twin uses IdQueryBlock(27, this,
     * programId).
     */
    override fun observeUnitItemsOfProgram(programId: String): Flowable<*> {
        val tableNames = arrayOf("program_unit_item", "program_unit", "program_part")
        val block = ProgramIdBlock(5, this, programId)
        val db = this.__db
        val flow = QueryFlows.createFlow(db, false, tableNames, block)
        val wrapped = FlowWrapper(flow, 29)
        val context: CoroutineContext = db.n()
        return Flowables.fromPublisher(FlowPublisher(0, context, wrapped), "toFlowable(...)")
    }

    /**
     * TableQueryBlock(2, this) here, while programsFlow reads the same table through
     * TableReadBlock(29, this).
     */
    override fun observePrograms(): Flowable<*> {
        val tableNames = arrayOf("program")
        val block = TableQueryBlock(2, this)
        val db = this.__db
        val flow = QueryFlows.createFlow(db, false, tableNames, block)
        val wrapped = FlowWrapper(flow, 29)
        val context: CoroutineContext = db.n()
        return Flowables.fromPublisher(FlowPublisher(0, context, wrapped), "toFlowable(...)")
    }

    /**
     * Suspending transactional write with ListWriteBlock code 8.
     */
    override suspend fun writeSecondList(list: ArrayList<*>) {
        val block = ListWriteBlock(this, list, 8)
        androidx.room.util.performSuspending(__db, false, true, block)
    }
}
