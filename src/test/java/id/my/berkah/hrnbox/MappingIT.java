/*
 * Browser tests for the number offset mapping page and its Find Mapping window, driven through the
 * ZkBrowser helpers that find windows by title, fields by grid row label and buttons by label.
 * openWithItemMappings selects the Item header in the first listbox and presses Refresh, so the
 * second listbox holds item mappings; two tests start from that state and the other two from a
 * freshly opened page with no header chosen. Assertions rest on seeded rows: a Supplier header
 * with id 1, an Item header with id 13, and item mappings shown ten per page with MK11 and MK12 on
 * the second page.
 */
package id.my.berkah.hrnbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/** Number offset mapping page (MaintenanceNumberOffsetMapping) and its find window. */
class MappingIT extends ZkBrowser {

	/**
	 * The idle wait after clicking the header row lets the selection reach the server before
	 * Refresh; with no header chosen, Refresh only answers with the message checked in
	 * refreshAndNewNeedAHeader.
	 */
	private static WebElement openWithItemMappings() {
		open("/IFM/MaintenanceNumberOffsetMapping.zul");
		WebElement page = window("Maintenance Number Offset Mapping");
		row(page, 0, "Item").click();
		idle();
		click(page, "Refresh");
		return page;
	}

	@Test
	void headersAndTheirMappingsWithPaging() {
		WebElement page = openWithItemMappings();
		assertEquals(List.of("1|Supplier", "13|Item"), rows(page, 0));
		// The Find Mapping window may already be in the page, so the check is that none of its
		// title divs is displayed, not that none exists.
		assertTrue(driver.findElements(By.xpath("//div[normalize-space(text())='Find Mapping']")).stream()
				.noneMatch(WebElement::isDisplayed));
		List<String> mappings = rows(page, 1);
		assertEquals(10, mappings.size());
		// Each row is its cell texts joined by "|", so the tenth cell, index 9, is the mapping
		// code, here MK01.
		assertTrue(mappings.get(0).startsWith("1|SN|Serial Number|1|Serial Kabel|13|101|Kabel-NYA|Kabel NYA 1.5mm|MK01|"),
				mappings::toString);
		page.findElement(By.cssSelector(".z-paging-next")).click();
		idle();
		// split takes a regex, so the pipe is escaped; index 9 picks the mapping code of each row
		// on the second page.
		assertEquals(List.of("MK11", "MK12"), rows(page, 1).stream().map(r -> r.split("\\|")[9]).toList());
	}

	@Test
	void selectedMappingOpensInTheDetailPage() {
		WebElement page = openWithItemMappings();
		click(page, "Edit");
		// Edit with no mapping selected raises a message box; answer returns its text and closes
		// it with OK.
		assertEquals("Silahkan Pilih Record terlebih dahulu !", answer("OK"));
		row(page, 1, "MK03").click();
		idle();
		// Selecting a row fills the page's fields; the last argument picks which shown input of
		// that grid row is read.
		assertEquals("3", value(page, "Mapping", 0));
		assertEquals("Cat-Putih", value(page, "Reference", 1));
		click(page, "Edit");
		WebElement detail = window("Number Offset Mapping");
		assertEquals("MK03", value(detail, "Mapping Code", 0));
		assertEquals("Cat Tembok Putih", value(detail, "Reference", 2));
		detail.findElement(By.cssSelector(".z-window-close")).click();
		idle();
		// A double-click on a mapping row opens the same detail window as Edit.
		doubleClick(row(page, 1, "MK04"));
		assertEquals("MK04", value(window("Number Offset Mapping"), "Mapping Code", 0));
		window("Number Offset Mapping").findElement(By.cssSelector(".z-window-close")).click();
		idle();
		click(page, "New");
		// New with the Item header selected fills Mapping Type with that header's id, 13.
		assertEquals("13", value(window("Number Offset Mapping"), "Mapping Type", 0));
	}

	@Test
	void findByTypeNumberTypePatternAndReference() {
		open("/IFM/MaintenanceNumberOffsetMapping.zul");
		WebElement page = window("Maintenance Number Offset Mapping");
		click(page, "Find");
		WebElement find = window("Find Mapping");
		choose(field(find, "Reference Type", 0), "Supplier");
		// Choosing Supplier fills the second Reference Type input with its id, 1.
		assertEquals("1", value(find, "Reference Type", 1));
		lookup(find, "Number Type", "List Of Number Type", "Serial Number");
		openLookup(find, "Pattern");
		assertEquals(List.of("1|Serial Kabel"), rows(window("List Of Pattern"), 0));
		pick("List Of Pattern", "Serial Kabel");
		lookup(find, "Reference", "List Of Mapping Reference", "SUP-001");
		assertEquals("PT Sinar Jaya", value(find, "Reference", 2));
		// Go runs the search with every chosen filter, so exactly one Supplier mapping, MS01,
		// matches.
		click(find, "Go");
		List<String> found = rows(page, 1);
		assertEquals(1, found.size());
		assertTrue(found.get(0).startsWith("13|SN|Serial Number|1|Serial Kabel|1|1|SUP-001|PT Sinar Jaya|MS01|"), found::toString);
		assertTrue(!find.isDisplayed());
		click(page, "Find");
		// Reopening the find window clears the earlier choices, so Reference Type starts empty
		// again.
		assertEquals("", value(window("Find Mapping"), "Reference Type", 1));
		// The earlier find element is reused because the same window is shown again, not built
		// anew.
		choose(field(find, "Reference Type", 0), "Item");
		assertEquals("13", value(find, "Reference Type", 1));
		openLookup(find, "Reference");
		WebElement lov = window("List Of Mapping Reference");
		search(lov, "e");
		// Searching for "e" in the reference lookup yields two pages; the lookup is then closed
		// without picking anything.
		assertEquals("/ 2", pageCount(lov));
		lov.findElement(By.cssSelector(".z-window-close")).click();
		idle();
		click(find, "Go");
		assertEquals(10, rows(page, 1).size());
		// The pager's next arrow has no button label, so press is used in place of click.
		press(page.findElement(By.cssSelector(".z-paging-next")));
		assertEquals(List.of("MK11", "MK12"), rows(page, 1).stream().map(r -> r.split("\\|")[9]).toList());
		click(page, "Find");
		choose(field(find, "Reference Type", 0), "Supplier");
		// Close discards the Supplier choice, as the empty Reference Type after reopening shows.
		click(find, "Close");
		assertTrue(!find.isDisplayed());
		click(page, "Find");
		assertEquals("", value(find, "Reference Type", 1));
	}

	@Test
	void refreshAndNewNeedAHeader() {
		open("/IFM/MaintenanceNumberOffsetMapping.zul");
		WebElement page = window("Maintenance Number Offset Mapping");
		// Both buttons are refused with the same message while no header row is selected.
		for (String button : List.of("Refresh", "New")) {
			click(page, button);
			assertEquals("Silahkan Reference Type Terlebih Dahulu", answer("OK"));
		}
	}
}
