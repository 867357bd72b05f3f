/*
 * Holds the context object that ConnectionLoop hands each response on to.
 */
package response

class ClientContext(val context: zv.e_2<lv.c_2, Unit>)
