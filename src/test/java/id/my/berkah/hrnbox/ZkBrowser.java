package id.my.berkah.hrnbox;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.openqa.selenium.By;
import org.openqa.selenium.ElementClickInterceptedException;
import org.openqa.selenium.ElementNotInteractableException;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Drives the running program's pages in headless Chromium. ZK gives elements generated ids, so
 * windows are found by title, fields by the label of their grid row, buttons by their label.
 */
public abstract class ZkBrowser {
	protected static ChromeDriver driver;
	private static WebDriverWait wait;

	@BeforeAll
	static void startBrowser() {
		ChromeOptions options = new ChromeOptions();
		options.setBinary("/usr/bin/chromium");
		options.addArguments("--headless", "--no-sandbox", "--disable-gpu", "--disable-background-networking",
				"--disable-component-update", "--disable-sync", "--no-first-run", "--window-size=1400,1000");
		ChromeDriverService service = new ChromeDriverService.Builder()
				.usingDriverExecutable(new File("/usr/bin/chromedriver")).build();
		driver = new ChromeDriver(service, options);
		wait = new WebDriverWait(driver, Duration.ofSeconds(15));
	}

	@AfterAll
	static void stopBrowser() {
		driver.quit();
	}

	protected static void open(String path) {
		// The app.url system property overrides the default host.
		driver.get(System.getProperty("app.url", "http://localhost:8080") + path);
		idle();
	}

	/** Waits until ZK has no request in flight; a short pause first lets a deferred request start. */
	protected static void idle() {
		try {
			Thread.sleep(250);
		} catch (InterruptedException e) {
			// Restores the interrupt flag that catching the exception clears.
			Thread.currentThread().interrupt();
		}
		// The !!window.zAu check keeps this false until the ZK client script has loaded. The wait
		// throws after 15 seconds.
		wait.until(d -> (Boolean) ((JavascriptExecutor) d).executeScript(
				"return !!window.zAu && !zAu.processing() && !document.querySelector('.z-loading')"));
	}

	/** The topmost visible window with this title. */
	protected static WebElement window(String title) {
		return wait.until(d -> {
			// The space after z-window keeps z-window-header and similar classes from matching.
			List<WebElement> found = d.findElements(By.xpath("//div[contains(@class,'z-window ') and ./div[contains("
					+ "@class,'z-window-header') and normalize-space(text())='" + title + "']]"));
			// The last shown window in document order is taken as the topmost. A null result makes
			// the wait retry.
			return found.stream().filter(WebElement::isDisplayed).reduce((a, b) -> b).orElse(null);
		});
	}

	protected static void click(WebElement window, String buttonLabel) {
		press(window.findElement(By.xpath(".//button[normalize-space()='" + buttonLabel + "']")));
	}

	/** Clicks once the element takes clicks (ZK animates windows and popups in). */
	protected static void press(WebElement element) {
		// ignoring adds to the shared wait itself, so from the first press on, every wait skips
		// these two exceptions.
		wait.ignoring(ElementClickInterceptedException.class).ignoring(ElementNotInteractableException.class).until(d -> {
			element.click();
			return true;
		});
		idle();
	}

	/** Opens the lookup of the grid row rowLabel and picks the row holding text. */
	protected static void lookup(WebElement window, String rowLabel, String lovTitle, String text) {
		openLookup(window, rowLabel);
		pick(lovTitle, text);
	}

	/** Types text into the lookup's search box and runs the search. */
	protected static void search(WebElement lov, String text) {
		type(lov.findElement(By.tagName("input")), text);
		click(lov, "Search");
	}

	/** The pager's page count, e.g. "/ 2". */
	protected static String pageCount(WebElement window) {
		return window.findElement(By.cssSelector(".z-paging-text")).getText().trim();
	}

	protected static void openLookup(WebElement window, String rowLabel) {
		press(window.findElement(By.xpath(".//tr[td[1][normalize-space()='" + rowLabel + "']]//button")));
	}

	/** The n-th shown input (0-based) in the grid row whose first cell reads rowLabel. */
	protected static WebElement field(WebElement window, String rowLabel, int n) {
		// Only shown inputs are counted before n is applied. If fewer than n+1 are shown, this
		// throws IndexOutOfBoundsException.
		return window.findElements(By.xpath(".//tr[contains(@class,'z-row')][td[1][normalize-space()='" + rowLabel
				+ "']]//input")).stream().filter(WebElement::isDisplayed).collect(Collectors.toList()).get(n);
	}

	protected static String value(WebElement window, String rowLabel, int n) {
		// The DOM property gives the live value, which typing changes while the attribute stays as
		// first rendered.
		return field(window, rowLabel, n).getDomProperty("value");
	}

	protected static void type(WebElement input, String text) {
		wait.ignoring(ElementNotInteractableException.class).until(d -> {
			// Ctrl+A then Delete clears any earlier text before the new text is typed.
			input.sendKeys(Keys.chord(Keys.CONTROL, "a"), Keys.DELETE, text);
			return true;
		});
		// Blurring makes ZK send the change to the server; idle then waits for its reply.
		driver.executeScript("arguments[0].blur()", input);
		idle();
	}

	/** Rows of the n-th listbox in the window, each row's cell texts joined by "|". */
	protected static List<String> rows(WebElement window, int n) {
		// n counts every listbox in the window, nested ones included, in document order.
		WebElement listbox = window.findElements(By.cssSelector(".z-listbox")).get(n);
		return listbox.findElements(By.cssSelector(".z-listitem")).stream()
				.map(row -> row.findElements(By.cssSelector(".z-listcell")).stream().map(WebElement::getText)
						.collect(Collectors.joining("|")))
				.collect(Collectors.toList());
	}

	protected static WebElement row(WebElement window, int listbox, String text) {
		return window.findElements(By.cssSelector(".z-listbox")).get(listbox)
				.findElement(By.xpath(".//tr[contains(@class,'z-listitem')][.//*[normalize-space(text())='" + text + "']]"));
	}

	protected static void doubleClick(WebElement element) {
		new Actions(driver).doubleClick(element).perform();
		idle();
	}

	/** Text of the open message box, then answers it with the button labelled answer. */
	protected static String answer(String answer) {
		// Takes the last shown box, in case one box opens another.
		WebElement box = wait.until(d -> d.findElements(By.cssSelector(".z-messagebox-window")).stream()
				.filter(WebElement::isDisplayed).reduce((a, b) -> b).orElse(null));
		String text = box.findElement(By.cssSelector(".z-messagebox")).getText();
		// The text is read before clicking, because the answer closes the box.
		click(box, answer);
		return text;
	}

	/** Picks the first row of the open list of values whose cells contain text. */
	protected static void pick(String lovTitle, String text) {
		press(row(window(lovTitle), 0, text));
	}

	protected static void choose(WebElement combobox, String label) {
		// The combobox's drop-down button is the link right after its input.
		press(combobox.findElement(By.xpath("./following-sibling::a")));
		press(driver.findElement(By.xpath("//li[contains(@class,'z-comboitem') and "
				+ "normalize-space(translate(.,'\u00a0',' '))='" + label + "']")));
	}
}
