/*
 * Implements ExperimentDataSource over the Room database db for the collection and collection_item
 * tables. Reads come back as flows from QualifierFactory.tableFlow, each given a table list and a
 * CollectionQuery built with its own number. The flowable methods wrap those same kinds of flows
 * for Helpers.toObservable. Most writes go through Room's performSuspending or performBlocking
 * with isReadOnly false and inTransaction true. Each of those writes gets a callable that holds
 * this dao and the items. The two InsertAdapter fields are built once in init.
 */
package app.cache.query

import app.entity.CollectionKind
import app.ui.compose7.QualifierFactory
import app.callback.SwitchCallback
import app.course.download.ConnectionCallable
import transaction.TransactionLambda
import helpers.Helpers
import java.util.ArrayList

internal class CollectionDaoImpl(db: ub.u_2) : ExperimentDataSource {
    val db: ub.u_2
    val collectionAdapter: InsertAdapter
    val collectionItemAdapter: InsertAdapter

    init {
        this.db = db;
        this.collectionAdapter = InsertAdapter(9);
        // Only the item adapter receives this dao as a second argument; the collection adapter is
        // built from its number alone.
        this.collectionItemAdapter = InsertAdapter(10, this)
    }

    public override fun observeCollections(): wb.j_2<Any?> {
        return QualifierFactory.tableFlow(db, false, arrayOf("collection"), CollectionQuery(10));
    }

    public override suspend fun updateCollectionItems(collectionItems: List<Any?>) {
        // Unlike the other writes, this goes through a1_2.T0 with a TransactionLambda of kind 4
        // rather than through performSuspending.
        androidx.glance.appwidget.protobuf.a1_2.T0(TransactionLambda(4, this, collectionItems, null),
                db);
    }

    public override suspend fun saveCollectionList(collections: ArrayList<Any?>) {
        androidx.room.util.performSuspending(db,
                false,
                true,
                EmptyResult(this, collections, 0));
    }

    public override fun observeCollectionItems(): wb.j_2<Any?> {
        return QualifierFactory.tableFlow(db, false, arrayOf("collection_item"), CollectionQuery(9, this));
    }

    /**
     * The flow uses CollectionQuery(12) rather than the 10 of observeCollections; FlowTransform 29
     * and SwitchCallback 0 wrap it before it is passed on with db.n().
     */
    public override fun collectionsFlowable(): fw.g_2<Any?> {
        return Helpers.toObservable(SwitchCallback(0,
                db.n(),
                FlowTransform(QualifierFactory.tableFlow(db, false, arrayOf("collection"), CollectionQuery(12)),
                        29)),
                "toFlowable(...)");
    }

    public override suspend fun clearCollections() {
        androidx.room.util.performSuspending(db,
                false,
                true,
                CollectionQuery(8));
    }

    public override fun collectionItemsFlowable(): fw.g_2<Any?> {
        return Helpers.toObservable(SwitchCallback(0,
                db.n(),
                FlowTransform(QualifierFactory.tableFlow(db, false, arrayOf("collection_item"), CollectionQuery(11, this)),
                        29)),
                "toFlowable(...)");
    }

    /**
     * Blocking counterpart of saveCollectionList, which holds the calling thread until the write
     * finishes; EmptyResult kind 1 here and kind 2 in saveCollectionItems select the write.
     */
    public override fun saveCollection(collection: ArrayList<Any?>) {
        androidx.room.util.performBlocking(db, false, true, EmptyResult(this, collection, 1));
    }

    public override fun saveCollectionItems(collectionItems: ArrayList<Any?>) {
        androidx.room.util.performBlocking(db, false, true, EmptyResult(this, collectionItems, 2));
    }

    public override suspend fun saveCollectionItemList(collectionItems: List<Any?>) {
        androidx.room.util.performSuspending(db,
                false,
                true,
                ConnectionCallable(17,
                        this,
                        collectionItems));
    }

    companion object {
        /**
         * Matching is exact and case-sensitive: "Course" gives CollectionKind.Course, while
         * "course" or " Course" falls through to the exception.
         */
        public fun toCollectionKind(value: String): CollectionKind {
            if (value.equals("Pack")) {
                return CollectionKind.Pack
            }
            if (value.equals("Course")) {
                return CollectionKind.Course
            }
            if (value.equals("Playlist")) {
                return CollectionKind.Playlist
            }
            throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
