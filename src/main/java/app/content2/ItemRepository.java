package app.content2;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.Resettable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;


/**
 * Item store exposing reactive reads and writes; it also extends Resettable.
 */
public interface ItemRepository extends Resettable {
    Flowable filterItems(List list);

    Single findItem(String str);

    Completable markRead(String str);

    Completable unmarkRead(String str);

    Completable getTitle();

    Flowable observeItemById(String str);

    Flowable observeItems();

    Flowable observeLoading();

    Completable setFavorite(String str, boolean z);

    Flowable saveItems(ArrayList arrayList);

    Flowable observeErrors();

    Flowable observeFiltered(List list);

    Flowable refreshAll();

    Completable deleteItem(String str);

    Flowable updateItems(List list);

    /**
     * Both reorderItems and addItems take the content alongside the list of items.
     */
    Completable reorderItems(ContentDataModel renderer, List list);

    Completable addItems(ContentDataModel renderer, List list);

    Completable removeItem(String str);

    Flowable loadCourse(String str);

    Flowable loadLesson(String str);

    Completable clearCache();
}
