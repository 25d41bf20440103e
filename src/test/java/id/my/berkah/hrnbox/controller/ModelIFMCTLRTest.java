/*
 * Tests of ModelIFMCTLR's procedure wrappers and list queries against the database that
 * Database.getFactory opens, with no browser involved. Rows inserted here are never removed, so
 * the tests read counts before and after instead of relying on fixed totals.
 */
package id.my.berkah.hrnbox.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import id.my.berkah.hrnbox.model.ListItemParameterParam;
import id.my.berkah.util.Database;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;
import org.junit.jupiter.api.Test;

/** Rules of the data layer, run against the HSQLDB schema the program ships. */
class ModelIFMCTLRTest {
	private final ModelIFMCTLR model = new ModelIFMCTLR();

	@Test
	void saveWithoutItemIsRefusedAndWritesNothing() {
		// get(0) of the count list is the row total, taken before the attempt so it can be
		// compared afterwards.
		int before = model.getCountListItemParameter("", "").get(0);
		// The fifth argument, the item, is empty here, so the procedure reports OutError 1 with a
		// message naming Item and leaves the count unchanged.
		Map<String, Object> result = model.doStpSaveItemParameter("INSERT", "", "", "1", "", "SN", "Serial Number", "",
				"", "", "0", "1", "Numeric", "tester");
		assertEquals(1, result.get("OutError"));
		assertTrue(result.get("OutMessages").toString().contains("Item"));
		assertEquals(before, model.getCountListItemParameter("", "").get(0));
	}

	@Test
	void listPagesAgreeWithCount() {
		for (int i = 0; i < 3; i++) {
			// Three inserts for item 114 make sure there are at least three rows, which is enough
			// for two pages of two.
			model.doStpSaveItemParameter("INSERT", "", "", "" + i, "114", "LN", "Lot Number", "", "", "", "0", "1", "Numeric",
					"tester");
		}
		int count = model.getCountListItemParameter("114", "").get(0);
		List<String> ids = new ArrayList<String>();
		// (count + 1) / 2 is count / 2 rounded up, e.g. a count of 3 gives 2 pages and a count of
		// 4 also gives 2.
		for (int page = 1; page <= (count + 1) / 2; page++) {
			for (ListItemParameterParam row : model.getListItemParameter("114", "", "" + page, "2")) {
				ids.add(row.getId());
			}
		}
		assertEquals(count, ids.size());
		// The distinct check catches pages that overlap even when the total matches.
		assertEquals(count, ids.stream().distinct().count());
		// With a page size of 2, the first row of page 2 has recno 3, so recno counts on across
		// pages.
		assertEquals("3", model.getListItemParameter("114", "", "2", "2").get(0).getRecno());
	}

	@Test
	void lovPatternListsOnlyItsNumberTypesPatterns() throws Exception {
		model.doStpSaveHdrItemPattern("INSERT", "", "103", "LN", "0", "6", "Lot Cat", "N", "tester");
		// LovPattern is queried through plain SQL on the session's connection; try-with-resources
		// closes the result set, statement and session in reverse order.
		try (SqlSession session = Database.getFactory().openSession();
				Statement statement = session.getConnection().createStatement();
				ResultSet result = statement.executeQuery("select id, pattern_desc from table(pkg_hrn.LovPattern('LN',''))")) {
			List<String> found = new ArrayList<String>();
			while (result.next()) {
				found.add(result.getString(2));
			}
			assertEquals(List.of("Lot Cat"), found);
		}
	}
}
