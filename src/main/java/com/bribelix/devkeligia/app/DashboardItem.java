/*
 * Marker interface grouping dashboard entries under ListItem, with no members of its own.
 */
package com.bribelix.devkeligia.app;

public interface DashboardItem
    extends ListItem
{
}
