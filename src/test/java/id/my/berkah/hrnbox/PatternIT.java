/*
 * Browser tests for number patterns across three pages: the setup page holding a pattern header
 * and its blocks, the detail window that edits one block, and the list of patterns. newPattern
 * opens the setup page with number type Lot Number and item Baut-M10 picked, a state from which a
 * header can be saved; saveBlock fills and saves one block in the detail window. Each save raises
 * two message boxes in turn: the first is answered with OK without being read, and the second
 * carries the result text the tests compare. Tests rest on seeded patterns Serial Kabel, id 1, and
 * Batch Kabel, id 2, and the header-saving tests add new patterns with generated ids.
 */
package id.my.berkah.hrnbox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;

/** Number patterns: SetupParameterPattern, DetailSetupParameterPattern and ListSetupPattern. */
class PatternIT extends ZkBrowser {

	/** A new pattern page with number type Lot Number and the item Baut-M10 picked. */
	private static WebElement newPattern() {
		// The item lookup is asserted to hold a single row, so the seeded item patterns are part
		// of what this helper checks.
		open("/IFM/SetupParamPattern.zul");
		WebElement setup = window("Setup Parameter Pattern");
		lookup(setup, "Item Parameter", "List Of Item Parameter", "Lot Number");
		openLookup(setup, "Item");
		assertEquals(List.of("Baut-M10|Baut M10 Baja"), rows(window("List Of Item Pattern"), 0));
		pick("List Of Item Pattern", "Baut-M10");
		return setup;
	}

	/**
	 * block is a label from the List Of Block Definition lookup and expected is the text of the
	 * second message box; a null fixed leaves Fixed Pattern untouched, as the Year and Month calls
	 * do.
	 */
	private static void saveBlock(WebElement detail, String block, String length, String fixed, String expected) {
		lookup(detail, "Block", "List Of Block Definition", block);
		type(field(detail, "Length", 0), length);
		if (fixed != null) {
			type(field(detail, "Fixed Pattern", 0), fixed);
		}
		click(detail, "Save");
		// The first box is dismissed unread; only the second one holds the outcome.
		answer("OK");
		assertEquals(expected, answer("OK"));
	}

	@Test
	void setupFromTheItemPageShowsThePatternAndItsBlocks() {
		// The setup page opened from the Item Parameter page inherits the picked item, Kabel-NYA,
		// and the selected number type, Serial Number.
		open("/IFM/ItemParameter.zul");
		WebElement page = window("Item Parameter");
		click(page, "...");
		pick("List Of Mapping Reference", "Kabel-NYA");
		row(page, 0, "Serial Number").click();
		idle();
		click(page, "Setup");
		WebElement setup = window("Setup Parameter Pattern");
		assertEquals("Kabel-NYA", value(setup, "Item", 0));
		assertEquals("SN", value(setup, "Item Parameter", 0));
		assertEquals("Serial Kabel", value(setup, "Pattern", 2));
		List<String> blocks = rows(setup, 0);
		// In a block row the second cell is the pattern id and the third is the number that goes
		// with the block label, 5 for Fixed Text and 2 for Year.
		assertTrue(blocks.get(0).startsWith("1|1|5|Fixed Text|HRN|") && blocks.get(1).startsWith("2|1|2|Year|"),
				blocks::toString);
		row(setup, 0, "YYYY").click();
		idle();
		assertEquals("YYYY", value(setup, "Sample", 0));
		// Double-clicking a block opens the detail window in edit mode, which shows UPDATE in the
		// third Pattern input.
		doubleClick(row(setup, 0, "HRN"));
		WebElement detail = window("Setup Pattern Detail");
		assertEquals("UPDATE", value(detail, "Pattern", 2));
		assertEquals("Fixed Text", value(detail, "Block", 1));
		assertEquals("3", value(detail, "Length", 0));
	}

	@Test
	void saveHeaderThenAddTwoBlocks() {
		WebElement setup = newPattern();
		type(field(setup, "Pattern", 2), "Lot Baut");
		// The label is matched character for character by choose, so its spelling must stay as the
		// combobox shows it.
		choose(field(setup, "Control By", 0), "Lenght Digit");
		assertEquals("1", value(setup, "Control By", 1));
		assertEquals("Lenght Digit", value(setup, "Control By", 2));
		setup.findElement(By.cssSelector(".z-checkbox input")).click();
		idle();
		assertEquals("Y", value(setup, "Default", 1));
		click(setup, "Save");
		answer("OK");
		assertEquals("Pattern saved", answer("OK"));
		// After the header save the generated id appears in both the first and the second Pattern
		// inputs.
		String id = value(setup, "Pattern", 0);
		assertNotEquals("", id);
		assertEquals(id, value(setup, "Pattern", 1));
		// The Expire button counts as enabled when it has no disabled attribute, so it is enabled
		// once a header has been saved.
		assertFalse(setup.findElement(By.xpath(".//button[normalize-space()='Expire']")).getAttribute("disabled") != null);

		click(setup, "Add Detail");
		WebElement detail = window("Setup Pattern Detail");
		assertEquals(id, value(detail, "Pattern", 0));
		saveBlock(detail, "Fixed Text", "3", "ABC", "Pattern detail saved");
		// After a block save the window stays open with Block cleared, ready for the next block.
		assertEquals("", value(detail, "Block", 0));
		// Choosing Date sets Block Type D, and ticking the checkbox sets Prefix 1; saving the Year
		// block then resets them to F and 0.
		choose(field(detail, "Block Type", 0), "Date");
		assertEquals("D", value(detail, "Block Type", 1));
		detail.findElement(By.cssSelector(".z-checkbox input")).click();
		idle();
		assertEquals("1", value(detail, "Prefix", 1));
		saveBlock(detail, "Year", "4", null, "Pattern detail saved");
		assertEquals("F", value(detail, "Block Type", 1));
		assertEquals("0", value(detail, "Prefix", 1));
		click(detail, "Close");
		answer("OK");
		click(setup, "Refresh");
		List<String> blocks = rows(setup, 0);
		assertEquals(2, blocks.size(), blocks::toString);
		// contains is used rather than startsWith because the first cell is generated; the row is
		// checked to hold the new id, Fixed Text, length 3 and the fixed text ABC.
		assertTrue(blocks.get(0).contains("|" + id + "|5|Fixed Text|HRN|3|") && blocks.get(0).contains("|F|Fixed|ABC|ABC|"),
				blocks::toString);
		assertTrue(blocks.get(1).contains("|" + id + "|2|Year|YYYY|4|") && blocks.get(1).contains("|D|Date|"),
				blocks::toString);
	}

	@Test
	void addDetailWithoutHeaderSavesTheHeaderFirst() {
		WebElement setup = newPattern();
		click(setup, "Add Detail");
		WebElement detail = window("Setup Pattern Detail");
		// Add Detail with no saved header still hands the detail window a non-empty pattern id, so
		// the header is saved first.
		String id = value(detail, "Pattern", 0);
		assertNotEquals("", id);
		saveBlock(detail, "Month", "2", null, "Pattern detail saved");
		click(detail, "Close");
		answer("OK");
		click(setup, "Add Detail");
		// A second Add Detail reuses the same id, so no further header is created.
		assertEquals(id, value(window("Setup Pattern Detail"), "Pattern", 0));
		click(window("Setup Pattern Detail"), "Close");
		answer("OK");
		click(setup, "Refresh");
		// The expected prefix is built from the row's own first cell, so only the pattern id and
		// the Month block number, 3, are really checked.
		assertTrue(rows(setup, 0).get(0).startsWith(rows(setup, 0).get(0).split("\\|")[0] + "|" + id + "|3|Month|"));
	}

	@Test
	void detailChecksLengthAndRefusesASaveWithoutHeader() {
		// The detail window is opened on its own, so it has no pattern header.
		open("/IFM/DetailSetupParamPattern.zul");
		WebElement detail = window("Setup Pattern Detail");
		// With no Length set, any fixed text goes straight into Sample; once Length is 4, "AB" is
		// refused with a message and "ABCD" is accepted.
		type(field(detail, "Fixed Pattern", 0), "AB");
		assertEquals("AB", value(detail, "Sample", 0));
		type(field(detail, "Length", 0), "4");
		type(field(detail, "Fixed Pattern", 0), "AB");
		assertEquals("Length of Fixed Pattern must 4 digit", answer("OK"));
		type(field(detail, "Fixed Pattern", 0), "ABCD");
		assertEquals("ABCD", value(detail, "Sample", 0));
		// Typing the same four characters again leaves Sample as it was.
		type(field(detail, "Fixed Pattern", 0), "ABCD");
		assertEquals("ABCD", value(detail, "Sample", 0));
		click(detail, "Save");
		answer("OK");
		// Save is refused while no header is present.
		assertEquals("Pattern header is required", answer("OK"));
		click(detail, "Close");
		// Answering the close prompt with Cancel keeps the window open.
		answer("Cancel");
		assertTrue(detail.isDisplayed());
	}

	@Test
	void listRefreshesAndOpensAPattern() {
		open("/IFM/ListSetupPattern.zul");
		WebElement list = window("List Setup Pattern");
		click(list, "Refresh");
		List<String> headers = rows(list, 0);
		// The first row is Serial Kabel, and its last cell holds the sample HRNYYYY.
		assertTrue(headers.get(0).startsWith("1|Serial Kabel|101|Kabel-NYA|Kabel NYA 1.5mm|SN|Serial Number|0|10|Y|")
				&& headers.get(0).endsWith("|HRNYYYY"), headers::toString);
		doubleClick(row(list, 0, "Batch Kabel"));
		WebElement setup = window("Setup Parameter Pattern");
		assertEquals("2", value(setup, "Pattern", 0));
		assertEquals("Lenght Digit", value(setup, "Control By", 0));
		assertEquals("1", value(setup, "Control By", 1));
		assertEquals("BN", value(setup, "Item Parameter", 0));
		// Opening a pattern from the list removes the list window from the page.
		assertTrue(driver.findElements(By.xpath("//div[normalize-space(text())='List Setup Pattern']")).isEmpty());
		type(field(setup, "Total Digit", 0), "9");
		click(setup, "Save");
		answer("OK");
		assertEquals("Pattern updated", answer("OK"));
		click(setup, "Expire");
		answer("OK");
		assertEquals("Pattern expired", answer("OK"));
		click(setup, "View List");
		list = window("List Setup Pattern");
		click(list, "Refresh");
		String updated = rows(list, 0).get(1);
		// The refreshed second row shows the changes: Total Digit 9 and the Batch Number type.
		assertTrue(updated.startsWith("2|Batch Kabel|") && updated.contains("|BN|Batch Number|1|9|N|SYSTEM|") && updated.contains("|1001|"), updated);
		doubleClick(row(list, 0, "Batch Kabel"));
		setup = window("Setup Parameter Pattern");
		click(setup, "New");
		// New clears the item so that a fresh pattern can be entered.
		assertEquals("", value(setup, "Item", 0));
		// The first Close is answered with Cancel and keeps the page; the second is answered with
		// OK and leaves no window at all.
		click(setup, "Close");
		answer("Cancel");
		click(setup, "Close");
		answer("OK");
		assertTrue(driver.findElements(By.cssSelector(".z-window")).isEmpty());
	}
}
