/*
 * Shares two process-wide lists through static fields and accessors, and each instance separately
 * holds four text values that start empty.
 */
package com.ralvitix.fast.battery.charger.app;

import java.util.ArrayList;

public class DataStore {
	/**
	 * Raw shared list: setItems replaces this reference, so every later getItems caller sees the
	 * new list.
	 */
	public static ArrayList items = new ArrayList();
	public static ArrayList history = new ArrayList();

	public static ArrayList getItems() {
		return items;
	}

	public static void setItems(ArrayList items) {
		DataStore.items = items;
	}

	public static ArrayList getHistory() {
		return history;
	}

	public static void setHistory(ArrayList history) {
		DataStore.history = history;
	}

	/**
	 * The empty defaults mean the getters return null only if a setter was given null.
	 */
	String title = "";
	String subtitle = "";
	String summary = "";
	String label = "";

	public void setTitle(String title) {

		this.title = title;
	}

	public void setLabel(String label) {

		this.label = label;
	}

	public String getTitle() {
		return title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getLabel() {
		return label;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getSummary() {
		return summary;
	}

}
