package net.duohuo.magappx.common.dataview.model;

/**
 * A column of a tabbed page.
 */
public class Tab {
}
