/*
 * Contract for a content repository expressed in RxJava types. Flowable methods stream lists of
 * items, courses or id strings, or single course and lesson models. findItem answers through a
 * Single<Boolean>, and the Completable methods signal only completion or error. It extends
 * Resettable, so implementations also take part in that contract.
 */
package app.content2;

import java.util.ArrayList;
import java.util.List;

import app.course3.CourseDataModel;
import app.content.info.UserContentInfoDataModel;
import app.lifecycle.Resettable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;


public interface ItemRepository extends Resettable {
    Flowable<List<ContentItem>> filterItems(List<String> list);

    Single<Boolean> findItem(String str);

    Completable markRead(String str);

    Completable unmarkRead(String str);

    Completable getTitle();

    Flowable<List<ContentItem>> observeItemById(String str);

    Flowable<List<ContentItem>> observeItems();

    Flowable<List<CourseDataModel>> observeLoading();

    Completable setFavorite(String str, boolean z);

    /**
     * Takes a concrete ArrayList, unlike the methods beside it, which accept any List.
     */
    Flowable<List<ContentItem>> saveItems(ArrayList<String> arrayList);

    Flowable<List<ContentItem>> observeErrors();

    Flowable<List<ContentItem>> observeFiltered(List<String> list);

    /**
     * The only stream here that carries plain strings instead of models.
     */
    Flowable<List<String>> refreshAll();

    Completable deleteItem(String str);

    Flowable<List<ContentItem>> updateItems(List<String> list);

    /**
     * Both reorderItems and addItems take the content alongside the list of items.
     */
    Completable reorderItems(ContentDataModel renderer, List<UserContentInfoDataModel> list);

    Completable addItems(ContentDataModel renderer, List<UserContentInfoDataModel> list);

    Completable removeItem(String str);

    /**
     * loadCourse and loadLesson each emit one model per emission, not a list.
     */
    Flowable<CourseDataModel> loadCourse(String str);

    Flowable<ContentItem> loadLesson(String str);

    /**
     * Completes with no value, like the other Completable methods; callers learn only success or
     * error.
     */
    Completable clearCache();
}
