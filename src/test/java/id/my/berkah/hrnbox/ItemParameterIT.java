/*
 * Exercises the Item Parameter page and its detail window end to end. It covers picking an item
 * through the mapping reference lookup, the refusals when no item is chosen, adding, editing and
 * expiring parameters, and a refused save that writes nothing. openWithItem is the shared entry
 * for tests that need a chosen item. expireAndListFirst runs the expire, confirm and refresh steps
 * from either window. Each test that writes uses an item of its own, so its row counts do not
 * depend on the others.
 */
package id.my.berkah.hrnbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/** Item Parameter page (ItemParameterCTRL) and its detail page (DetailItemParameter). */
class ItemParameterIT extends ZkBrowser {

	/**
	 * The search text narrows the lookup before pick chooses the row by its code.
	 */
	private static WebElement openWithItem(String search, String code) {
		open("/IFM/ItemParameter.zul");
		WebElement page = window("Item Parameter");
		click(page, "...");
		WebElement lov = window("List Of Mapping Reference");
		search(lov, search);
		pick("List Of Mapping Reference", code);
		return page;
	}

	@Test
	void itemLookupSearchesPagesAndPicks() {
		open("/IFM/ItemParameter.zul");
		WebElement page = window("Item Parameter");
		click(page, "...");
		WebElement lov = window("List Of Mapping Reference");
		// The lookup's first page is full at 10 rows, and on page two Obeng-Set is the fourth row.
		assertEquals(10, rows(lov, 0).size());
		lov.findElement(By.cssSelector(".z-paging-next")).click();
		idle();
		assertEquals(List.of("Obeng-Set|Obeng Set 6pcs"), rows(lov, 0).subList(3, 4));
		search(lov, "e");
		assertEquals("/ 2", pageCount(lov));
		lov.findElement(By.cssSelector(".z-paging-next")).click();
		idle();
		// Searching e leaves 11 matches: 10 on page one and only Obeng-Set on page two.
		assertEquals(List.of("Obeng-Set|Obeng Set 6pcs"), rows(lov, 0));
		search(lov, "a");
		List<String> found = rows(lov, 0);
		assertEquals(8, found.size());
		// Rows are lowercased before the check, so matches with a capital A also pass.
		assertTrue(found.stream().allMatch(r -> r.toLowerCase().contains("a")), found::toString);
		pick("List Of Mapping Reference", "Kabel-NYA");
		assertEquals("Kabel-NYA", value(page, "Item", 0));
		assertEquals("Kabel NYA 1.5mm", value(page, "Item", 1));
		List<String> listed = rows(page, 0);
		assertTrue(listed.get(0).contains("|101|SN|Serial Number|"), listed::toString);
		assertTrue(listed.get(1).contains("|101|BN|Batch Number|"), listed::toString);
	}

	@Test
	void actionsNeedAnItem() {
		open("/IFM/ItemParameter.zul");
		WebElement page = window("Item Parameter");
		// Add, Refresh and Setup each give the same refusal while no item is chosen; Expire
		// instead asks first and then reports there is nothing to expire.
		for (String button : List.of("Add", "Refresh", "Setup")) {
			click(page, button);
			assertEquals("Silahkan Pilih Item Terlebih Dahulu", answer("OK"));
		}
		click(page, "Expire");
		answer("OK");
		assertEquals("Tidak Ada Data yang di Expired", answer("OK"));
		click(page, "...");
		// Closing the lookup without a pick brings back the no-item message.
		window("List Of Mapping Reference").findElement(By.cssSelector(".z-window-close")).click();
		idle();
		assertEquals("Silahkan Pilih Item Terlebih Dahulu", answer("OK"));
		click(page, "Close");
		answer("Cancel");
		assertTrue(page.isDisplayed());
		click(page, "Close");
		answer("OK");
		assertTrue(driver.findElements(By.cssSelector(".z-window")).isEmpty());
	}

	@Test
	void addTwoParametersAndSeeBothListed() {
		WebElement page = openWithItem("Lampu", "Lampu-LED");
		// Each pass adds one parameter: a number type, its matching pattern, the Numeric type and
		// the checkbox.
		for (String[] type : new String[][] { { "Serial Number", "Serial Kabel" }, { "Batch Number", "Batch Kabel" } }) {
			click(page, "Add");
			WebElement detail = window("Item Parameter Detail");
			lookup(detail, "Number Type", "List Of Number Type", type[0]);
			// After this click and a fresh Number Type pick, the Pattern row's second value reads
			// 0. The second click below turns it to 1, and the saved row ends with 1.
			detail.findElement(By.cssSelector(".z-checkbox input")).click();
			idle();
			lookup(detail, "Number Type", "List Of Number Type", type[0]);
			assertEquals("0", value(detail, "Pattern", 1));
			openLookup(detail, "Pattern");
			List<String> patterns = rows(window("List Of Pattern"), 0);
			assertTrue(patterns.stream().anyMatch(r -> r.endsWith(type[1])), patterns::toString);
			// The pattern lookup lists the pattern for the chosen number type and not the other
			// pass's pattern.
			assertTrue(patterns.stream().noneMatch(r -> r.endsWith(type[1].equals("Serial Kabel") ? "Batch Kabel" : "Serial Kabel")));
			pick("List Of Pattern", type[1]);
			lookup(detail, "Type", "List Of Type", "Numeric");
			detail.findElement(By.cssSelector(".z-checkbox input")).click();
			idle();
			assertEquals("1", value(detail, "Pattern", 1));
			click(detail, "Save");
			answer("OK");
			assertEquals("Item Parameter saved", answer("OK"));
			// A successful save clears Number Type. Close asks first: Cancel keeps the window and
			// OK closes it.
			assertEquals("", value(detail, "Number Type", 0));
			click(detail, "Close");
			answer("Cancel");
			assertTrue(detail.isDisplayed());
			click(detail, "Close");
			answer("OK");
		}
		click(page, "Refresh");
		List<String> listed = rows(page, 0);
		assertEquals(2, listed.size());
		assertTrue(listed.get(0).contains("|106|SN|Serial Number|") && listed.get(0).endsWith("|Serial Kabel|1"), listed::toString);
		assertTrue(listed.get(1).contains("|106|BN|Batch Number|") && listed.get(1).endsWith("|Batch Kabel|1"), listed::toString);
	}

	@Test
	void editParameterFromTheList() {
		WebElement page = openWithItem("Kabel", "Kabel-NYA");
		row(page, 0, "Batch Number").click();
		idle();
		assertEquals("BN", value(page, "Selected Parameter", 1));
		assertEquals("Batch Kabel", value(page, "Selected Parameter", 4));
		doubleClick(row(page, 0, "Batch Number"));
		WebElement detail = window("Item Parameter Detail");
		// Double-clicking a listed row opens the detail in UPDATE mode.
		assertEquals("UPDATE", value(detail, "Id", 1));
		type(field(detail, "Position", 0), "7");
		click(detail, "Save");
		answer("OK");
		assertEquals("Item Parameter updated", answer("OK"));
		click(detail, "Close");
		answer("OK");
		click(page, "Refresh");
		List<String> listed = rows(page, 0);
		assertEquals(2, listed.size());
		// The second row now shows 7 as its third value, the position typed above.
		assertTrue(listed.get(1).startsWith("2|2|7|101|BN|"), listed::toString);
	}

	/** Expires from the given window, confirms, and returns the page's first row after Refresh. */
	private static String expireAndListFirst(WebElement from, WebElement page) {
		click(from, "Expire");
		answer("OK");
		assertEquals("Item Parameter expired", answer("OK"));
		click(page, "Refresh");
		// Only the first row is returned, so callers check the parameter listed first.
		return rows(page, 0).get(0);
	}

	@Test
	void expireStampsTheItemsParameters() {
		WebElement page = openWithItem("Baut", "Baut-M10");
		String listed = expireAndListFirst(page, page);
		assertTrue(listed.contains("|Y|") && listed.contains("|1001|"), listed);
	}

	@Test
	void detailExpireTakesTheTypedDate() {
		WebElement page = openWithItem("Besi", "Besi-10");
		click(page, "Add");
		WebElement detail = window("Item Parameter Detail");
		lookup(detail, "Number Type", "List Of Number Type", "Lot Number");
		click(detail, "Save");
		answer("OK");
		assertEquals("Item Parameter saved", answer("OK"));
		click(detail, "Close");
		answer("OK");
		click(page, "Refresh");
		doubleClick(row(page, 0, "Lot Number"));
		detail = window("Item Parameter Detail");
		click(detail, "Expire");
		answer("OK");
		// Expiring from the detail with the Expired field empty is refused; the date typed next
		// then shows in the listed row.
		assertEquals("Data Kosong", answer("OK"));
		type(field(detail, "Expired", 0), "2026-12-31");
		String listed = expireAndListFirst(detail, page);
		assertTrue(listed.contains("|Y|2026-12-31") && listed.contains("|1001|"), listed);
	}

	@Test
	void refusedSaveWritesNothing() {
		WebElement page = openWithItem("Semen", "Semen-50");
		click(page, "Add");
		WebElement detail = window("Item Parameter Detail");
		click(detail, "Save");
		answer("OK");
		assertEquals("Number Type is required", answer("OK"));
		click(detail, "Close");
		answer("OK");
		click(page, "Refresh");
		// The refused save left the new item's list empty.
		assertEquals(0, rows(page, 0).size());
	}
}
