/*
 * Holds label rows, where each row is itself a list of tagCountryzbean items.
 */
package com.telbemex.bean

data class SearchLableBean(var rows:List<List<tagCountryzbean>>)
