/*
 * Shows a paged, searchable pick list driven by two SQL strings and copies the chosen row into
 * caller textboxes. Setup goes through the setters before composition, and doAfterCompose applies
 * it and runs search. search counts rows with the total query and loads page 0. load runs the row
 * query through run, which turns markers into JDBC placeholders, binds them in order and returns
 * the column labels as row 0 followed by data rows as Strings. Items keep full rows, hidden
 * columns included, so pick can read any column.
 */
package id.my.berkah.util.controller;

import id.my.berkah.util.Database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.ibatis.session.SqlSession;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listhead;
import org.zkoss.zul.Listheader;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.event.PagingEvent;

/**
 * List-of-values window (/fnd/lov/lov.zul). The caller sets it up and hands it to the page in the
 * "composerLov" argument. In the query and the total query, each quoted '?' (or '%?%') takes the
 * search text wrapped in %, and param1/param2 take the first and last row of the page (1-based).
 * Picking a row copies each selected column into the textbox at the same position, then closes.
 */
public class LovController extends SelectorComposer<Window> {
	/**
	 * Matches a quoted ? with an optional % on each side, or param1 and param2 as whole words.
	 * With search text e on page 0 of size 10, "like '%?%' and rn between param1 and param2"
	 * becomes "like ? and rn between ? and ?", bound to %e%, 1 and 10. The quotes and inner % are
	 * replaced because the bound text is always wrapped in %.
	 */
	private static final Pattern MARKER = Pattern.compile("'%?\\?%?'|\\bparam1\\b|\\bparam2\\b");

	private String query, queryTotal, title, width, height;
	/**
	 * Empty defaults let pick and isHidden run when the caller sets neither. Column numbers are
	 * 0-based positions in the query's select list.
	 */
	private int[] selectedColumn = {}, hiddenColumn = {};
	private Textbox[] componentTransferData = {};
	private int pageSize = 10;

	@Wire
	Textbox txtsearch;
	@Wire
	Listbox listbox;
	@Wire
	Paging paging;

	public void setQuery(String query) { this.query = query; }
	public void setQueryTotal(String queryTotal) { this.queryTotal = queryTotal; }
	public void setSelectedColumn(int[] selectedColumn) { this.selectedColumn = selectedColumn; }
	public void setComponentTransferData(Textbox[] components) { this.componentTransferData = components; }
	public void setHiddenColumn(int[] hiddenColumn) { this.hiddenColumn = hiddenColumn; }
	public void setTitle(String title) { this.title = title; }
	public void setWidth(String width) { this.width = width; }
	public void setHeight(String height) { this.height = height; }
	public void setPageSize(int pageSize) { this.pageSize = pageSize; }

	@Override
	public void doAfterCompose(Window window) throws Exception {
		super.doAfterCompose(window);
		window.setTitle(title);
		window.setWidth(width);
		window.setHeight(height);
		paging.setPageSize(pageSize);
		search();
	}

	/**
	 * The count is read from row 1, column 0, because row 0 holds labels; an empty or non-integer
	 * result throws. Any param1 or param2 in the total query binds 0.
	 */
	@Listen("onClick=#btnsearch; onOK=#txtsearch")
	public void search() throws SQLException {
		List<String[]> total = run(queryTotal, 0, 0);
		paging.setTotalSize(Integer.parseInt(total.get(1)[0]));
		paging.setActivePage(0);
		load(0);
	}

	@Listen("onPaging=#paging")
	public void onPaging(PagingEvent event) throws SQLException {
		load(event.getActivePage());
	}

	@Listen("onSelect=#listbox")
	public void pick() {
		// The value is the full row stored by load, so selectedColumn counts hidden columns too.
		// Copying stops at the shorter of selectedColumn and componentTransferData.
		String[] row = listbox.getSelectedItem().getValue();
		for (int i = 0; i < selectedColumn.length && i < componentTransferData.length; i++) {
			componentTransferData[i].setText(row[selectedColumn[i]]);
		}
		getSelf().detach();
	}

	private void load(int page) throws SQLException {
		// The page number is 0-based: page 1 with size 10 gives rows 11 to 20.
		int first = page * pageSize + 1;
		List<String[]> rows = run(query, first, first + pageSize - 1);
		listbox.getItems().clear();
		// Row 0 is the label row from run, so only the rows after it become items.
		for (String[] row : rows.subList(1, rows.size())) {
			Listitem item = new Listitem();
			item.setValue(row);
			for (int i = 0; i < row.length; i++) {
				if (!isHidden(i)) {
					item.appendChild(new Listcell(row[i]));
				}
			}
			listbox.appendChild(item);
		}
		// Headers come from the first load's labels only; later loads keep them.
		if (listbox.getListhead() == null) {
			Listhead head = new Listhead();
			String[] labels = rows.get(0);
			for (int i = 0; i < labels.length; i++) {
				if (!isHidden(i)) {
					head.appendChild(new Listheader(labels[i]));
				}
			}
			listbox.appendChild(head);
		}
	}

	private boolean isHidden(int column) {
		for (int hidden : hiddenColumn) {
			if (hidden == column) {
				return true;
			}
		}
		return false;
	}

	/** Runs sql with its markers bound; the first row returned holds the column labels. */
	private List<String[]> run(String sql, int firstRow, int lastRow) throws SQLException {
		List<Object> values = new ArrayList<Object>();
		Matcher marker = MARKER.matcher(sql);
		StringBuffer bound = new StringBuffer();
		while (marker.find()) {
			String found = marker.group();
			// Any marker that is not param1 or param2 is a quoted one. The search text is read on
			// each run, so paging uses whatever the textbox holds at that moment.
			values.add(found.equals("param1") ? (Object) firstRow
					: found.equals("param2") ? (Object) lastRow : "%" + txtsearch.getText() + "%");
			marker.appendReplacement(bound, "?");
		}
		marker.appendTail(bound);
		// The session is opened only for its connection, and try-with-resources closes the
		// statement before the session.
		try (SqlSession session = Database.getFactory().openSession();
				PreparedStatement statement = session.getConnection().prepareStatement(bound.toString())) {
			for (int i = 0; i < values.size(); i++) {
				statement.setObject(i + 1, values.get(i));
			}
			List<String[]> rows = new ArrayList<String[]>();
			try (ResultSet result = statement.executeQuery()) {
				// Labels come from getColumnLabel, so select aliases become headers; an empty
				// result still returns the label row.
				int columns = result.getMetaData().getColumnCount();
				String[] labels = new String[columns];
				for (int i = 0; i < columns; i++) {
					labels[i] = result.getMetaData().getColumnLabel(i + 1);
				}
				rows.add(labels);
				while (result.next()) {
					String[] row = new String[columns];
					for (int i = 0; i < columns; i++) {
						row[i] = result.getString(i + 1);
					}
					rows.add(row);
				}
			}
			return rows;
		}
	}
}
