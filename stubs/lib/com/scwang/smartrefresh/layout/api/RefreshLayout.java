/*
 * Stand-in for the smart refresh library's layout handle (com.scwang.smartrefresh, not served by
 * the registry): what a refresh or load-more listener is handed, the layout that called it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
