/*
 * One category of a word: a title and its translations.
 */
package ir.welnevo.dictionarymodule.data.model.search_list

data class Category(val title: String, val translations: List<String>)
