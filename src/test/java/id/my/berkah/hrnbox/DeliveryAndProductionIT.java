/*
 * Drives three IFM pages in a browser through ZkBrowser helpers and checks what the user sees. It
 * covers saved and refused goods delivery lines, the filtered and paged request production list,
 * and the confirm shown on closing Production. Each test opens its own page, and each ends by
 * checking that no ZK window is left open.
 */
package id.my.berkah.hrnbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/** Goods delivery line (GoodDeliveryDetailCTRL), request-production list (ListWOItem), production window. */
class DeliveryAndProductionIT extends ZkBrowser {

	/**
	 * True when no element with the z-window class remains, so every window the test opened has
	 * closed.
	 */
	private static boolean noWindowOpen() {
		return driver.findElements(By.cssSelector(".z-window")).isEmpty();
	}

	/**
	 * Checks that the line opens in INSERT mode and picks the item through its List Of Item lookup
	 * before returning the window.
	 */
	private static WebElement openLineWithItem(String code) {
		open("/IFM/GoodDeliveryDetail.zul");
		WebElement line = window("Goods Delivery Detail");
		assertEquals("INSERT", value(line, "Delivery", 2));
		lookup(line, "Item", "List Of Item", code);
		return line;
	}

	@Test
	void twoLinesAreSavedAndALineWithoutItemIsRefused() {
		WebElement line = openLineWithItem("Cat-Putih");
		assertEquals("Cat Tembok Putih", value(line, "Item", 1));
		assertEquals("KLG", value(line, "Item", 2));
		type(field(line, "Quantity", 0), "5");
		click(line, "Save");
		answer("OK");
		// Save asks a question first; the second answer returns the result message.
		String first = answer("OK");
		assertTrue(noWindowOpen());
		openLineWithItem("Paku-5cm");
		click(window("Goods Delivery Detail"), "Save");
		answer("OK");
		String second = answer("OK");
		assertTrue(first.matches("Delivery \\d+ line 1 saved") && second.matches("Delivery \\d+ line 1 saved"), second);
		assertTrue(!first.equals(second), second);

		line = openLineWithItem("Pipa-PVC");
		openLookup(line, "Item");
		WebElement lov = window("List Of Item");
		search(lov, "e");
		assertEquals("/ 2", pageCount(lov));
		pick("List Of Item", "Kabel-NYA");
		type(field(line, "Quantity", 0), "3");
		click(line, "New");
		assertEquals("", value(line, "Item", 0));
		assertEquals("", value(line, "Quantity", 0));
		click(line, "Save");
		answer("OK");
		// New cleared the item picked above, so Save is refused and the window stays open.
		assertEquals("Item is required", answer("OK"));
		assertTrue(line.isDisplayed());
		click(line, "Close");
		assertTrue(noWindowOpen());
	}

	@Test
	void requestProductionListFilters() {
		open("/IFM/ListWOItem.zul");
		WebElement list = window("List Request Production");
		click(list, "Refresh");
		List<String> all = rows(list, 0);
		// Unfiltered, the list holds 12 rows: 10 on the first page, and RP-0011 and RP-0012 on the
		// second.
		assertEquals(10, all.size());
		assertTrue(all.get(0).contains("|1|BU01|Jakarta|1|101|RP-0001|"), all::toString);
		assertEquals("/ 2", pageCount(list));
		press(list.findElement(By.cssSelector(".z-paging-next")));
		List<String> second = rows(list, 0);
		assertEquals(2, second.size());
		assertTrue(second.get(0).contains("|RP-0011|") && second.get(1).contains("|RP-0012|"), second::toString);
		type(list.findElements(By.tagName("input")).get(0), "BU02");
		click(list, "Refresh");
		List<String> surabaya = rows(list, 0);
		assertEquals(5, surabaya.size());
		assertTrue(surabaya.get(0).contains("|2|BU02|Surabaya|8|108|RP-0008|"), surabaya::toString);
		// BU02 is still typed in the first input, so this Refresh applies both filters.
		type(list.findElements(By.tagName("input")).get(2), "110");
		click(list, "Refresh");
		List<String> one = rows(list, 0);
		assertEquals(1, one.size());
		assertTrue(one.get(0).contains("|10|110|RP-0010|"), one::toString);
		click(list, "Close");
		assertTrue(noWindowOpen());
	}

	@Test
	void productionCloseAsks() {
		open("/IFM/Production.zul");
		WebElement production = window("Production");
		click(production, "Close");
		answer("Cancel");
		assertTrue(production.isDisplayed());
		click(production, "Close");
		answer("OK");
		assertTrue(noWindowOpen());
	}
}
