/*
 * Backs a ZK dialog for adding detail lines of a numbering pattern: each line names a block from a
 * lookup, a length, positions, a fixed pattern, a date format and two coded choices. Two hidden
 * textboxes mirror controls as codes, txtprefix holding "0"/"1" for checkprefix and txtcmbblok
 * holding "F"/"D" for cmbblok, and each handler keeps them in step. Leaving the fixed-pattern box
 * rewrites the sample so it starts with the current pattern, with prependedPattern remembering
 * what was added last. Save acts only in INSERT mode, sends every value with the global user id to
 * ModelIFMCTLR, and on success clears the line fields for the next entry.
 */
package id.my.berkah.hrnbox.controller;

import id.my.berkah.util.ParameterGlobal;
import id.my.berkah.util.controller.LovController;

import java.util.HashMap;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Doublebox;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

public class DetailSetupParameterPattern extends SelectorComposer<Component> {
	private String[] global = ParameterGlobal.getParameterGlobal();
	/**
	 * Index 0 of the global parameters is the user id passed on save.
	 */
	String userId = global[0];
	String responsibilityId = global[2];

	@Wire
	Window win_dtl_setup_pattern;
	@Wire
	Textbox txtblockcode;
	@Wire
	Textbox txtBlockdesc;
	@Wire
	Textbox txtsample;
	@Wire
	Textbox txtprefix;
	@Wire
	Textbox txtcmbblok;
	@Wire
	Textbox txtfixedPattern;
	@Wire
	Textbox flag;
	@Wire
	Textbox txtid;
	@Wire
	Textbox txttotaldigit;
	@Wire
	Textbox txtcontrolby;
	@Wire
	Textbox txtitemid;
	@Wire
	Textbox txtseqid;
	@Wire
	Textbox txtdtlid;
	@Wire
	Textbox txtdateformat;
	@Wire
	Textbox txtsampleCode;
	@Wire
	Textbox txtblockid;

	@Wire
	Checkbox checkprefix;
	@Wire
	Combobox cmbblok;

	@Wire
	Doublebox txtposition;
	@Wire
	Doublebox txtpostRead;

	@Wire
	Intbox txtlenght;

	/** The fixed pattern that the last blur put in front of the sample. */
	private String prependedPattern;

	ModelIFMCTLR model = new ModelIFMCTLR();

	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);

		// An empty block code marks a new line, which starts on the first combobox entry ("F")
		// with no prefix.
		if (txtblockcode.getText().isEmpty()) {
			cmbblok.setSelectedIndex(0);
			txtcmbblok.setText("F");
			txtprefix.setText("0");
		} 
		// Syncs the controls from the codes: any prefix other than "0" checks the box, and any
		// block code other than "F" selects the second combobox entry.
		if (txtprefix.getText().equals("0")) {
			checkprefix.setChecked(false);
		} else {
			checkprefix.setChecked(true);
		}
		if (txtcmbblok.getText().equals("F")) {
			cmbblok.setSelectedIndex(0);
		} else {
			cmbblok.setSelectedIndex(1);
		}
		// Seeds prependedPattern with the loaded pattern so the first blur strips it from a loaded
		// sample: sample "XYAB" with pattern "XY" changed to "ZZ" becomes "ZZAB", not "ZZXYAB".
		prependedPattern = txtfixedPattern.getText();
		
	}

	@Listen("onClick=#btnBlock")
	public void LovBlock() {

		HashMap<String, Object> map = new HashMap<String, Object>();
		LovController composerLov = new LovController();
		composerLov.setQuery(
				"select * from (select rownum as No, block_id as \"ID\", block_definition as \"Description\",sample_code from table(pkg_hrn.LovBlock(''))"
						+ "where (upper(block_id) like upper('?') or upper(block_definition) like upper('?')))"

						+ "where No BETWEEN param1 and param2");
		composerLov.setQueryTotal("select count(*) from table(pkg_hrn.LovBlock(''))" + "Where (upper(block_id) like upper('%?%') or upper(block_definition) like upper('%?%'))");
		// Three columns go in order to block code, description and sample code. Column 0, the row
		// number, is hidden, and column 1, the block id, is both hidden and among the selected
		// columns.
		composerLov.setSelectedColumn(new int[] { 1, 2, 3 });
		composerLov.setComponentTransferData(new Textbox[] { txtblockcode, txtBlockdesc,txtsampleCode });
		composerLov.setHiddenColumn(new int[] { 0, 1 });
		composerLov.setTitle("List Of Block Definition");
		composerLov.setWidth("600px");
		composerLov.setHeight("335px");
		composerLov.setPageSize(10);
		map.put("composerLov", composerLov);
		Window w = (Window) Executions.createComponents("/fnd/lov/lov.zul", null, map);
		w.setParent(win_dtl_setup_pattern);
		w.doModal();
	}

	@Listen("onClick=#close")
	public void CloseForm() {
		Messagebox.show("Are you sure want to Exit?", "Question", Messagebox.CANCEL | Messagebox.OK,
				Messagebox.QUESTION, new EventListener() {
					public void onEvent(Event e) {
						if ("onOK".equals(e.getName())) {
							win_dtl_setup_pattern.detach();
						}
					}
				});
	}

	@Listen("onCheck=#checkprefix")
	public void doChecked() {
		if (checkprefix.isChecked()) {
			txtprefix.setText("1");
		} else {
			txtprefix.setText("0");
		}
	}

	@Listen("onSelect=#cmbblok")
	public void doSelect() {
		// Index 0 gives "F"; any other index, including -1 when nothing is selected, gives "D".
		if (cmbblok.getSelectedIndex() == 0) {
			txtcmbblok.setText("F");
		} else {
			txtcmbblok.setText("D");
		}
	}
	
	@Listen("onBlur=#txtfixedPattern")
	public void doOnChanging() {
		// An empty length box is not checked. The pattern is prepended once: the one prepended by
		// the previous blur is taken off first, so sample "AB" with pattern "XY" blurred twice
		// stays "XYAB".
		if (txtlenght.getValue() != null && txtfixedPattern.getText().length() < txtlenght.getValue ()) {
			// A pattern that is too short leaves both the sample and prependedPattern untouched.
			Messagebox.show("Length of Fixed Pattern must " + txtlenght.getValue().toString() + " digit");
		} else {
			String s = txtsample.getText();
			String f = txtfixedPattern.getText();
			// An empty prependedPattern matches every sample and substring(0) changes nothing, so
			// the first prepend is a plain concatenation.
			if (s.startsWith(prependedPattern)) {
				s = s.substring(prependedPattern.length());
			}
			prependedPattern = f;
			txtsample.setText(f + s);
		}
	}
	
	@Listen("onBlur=#txtdateformat")
	public void dovldtlenght() {
		// Only a shorter value is rejected. A longer one, or an empty length box, passes silently.
		if (txtlenght.getValue() != null && txtdateformat.getText().length() < txtlenght.getValue ()) {
			Messagebox.show("Length of Fixed Pattern must " + txtlenght.getValue().toString() + " digit");
		} 
	}

	@Listen("onClick=#save")
	public void saveDetail() {
		Messagebox.show("Are you sure want to Save?", "Question", Messagebox.CANCEL | Messagebox.OK,
				Messagebox.QUESTION, new EventListener() {
					@SuppressWarnings("deprecation")
					public void onEvent(Event e) {
						if ("onOK".equals(e.getName())) {
							// Only INSERT is acted on; with any other flag text, OK closes the
							// prompt without saving.
							if (flag.getText().equals("INSERT")) {
								System.out.println(flag.getText()+"action");
								System.out.println(txtid.getText()+"id");
								System.out.println(txttotaldigit.getText()+"totaldigit");
								System.out.println(txtcontrolby.getText()+"controlby");
								System.out.println(txtitemid.getText()+"itemid");
								System.out.println(txtseqid.getText()+"seqid");
								System.out.println(txtdtlid.getText()+"dtlid");
								System.out.println(txtblockcode.getText()+"blockcode");
								System.out.println(txtBlockdesc.getText()+"blockdesc");
								System.out.println(txtlenght.getText()+"lenght");
								System.out.println(txtposition.getText()+"position");
								System.out.println("null");
								System.out.println(txtfixedPattern.getText()+"fixedpattern");
								System.out.println(txtsample.getText()+"sample");
								System.out.println(txtpostRead.getText()+"postread");
								System.out.println(txtdateformat.getText()+"dateformat");
								System.out.println(txtsampleCode.getText()+"samplecode");
								System.out.println(txtcmbblok.getText()+"cmbblok");
								System.out.println(txtprefix.getText()+"prefix");
								System.out.println(userId);
								// The twelfth argument is always an empty string, and
								// txtprefix.getValue() yields the same text as getText() on a
								// Textbox.
								Map<String, Object> map = model.doStpSaveDtlItemPattern(flag.getText(), txtid.getText(), txttotaldigit.getText(), txtcontrolby.getText(), txtitemid.getText(), 
										txtseqid.getText(), txtdtlid.getText(), txtblockcode.getText(), txtBlockdesc.getText(), txtlenght.getText(), txtposition.getText(), "", txtfixedPattern.getText(), 
										txtsample.getText(), txtpostRead.getText(), txtdateformat.getText(), txtsampleCode.getText(), txtcmbblok.getText(), txtprefix.getValue(), userId);
								if (map.get("OutError").equals(0)) {
									Messagebox.show(map.get("OutMessages").toString());
									// The returned detail id is kept, because newRecord clears
									// only the line fields. txtid, txttotaldigit, txtcontrolby,
									// txtitemid, txtseqid, txtdtlid and txtsampleCode all carry
									// over into the next insert.
									txtdtlid.setText((String) map.get("OutDtlId"));
									newRecord();
								} else {
									Messagebox.show(map.get("OutMessages").toString());
								}
							} 
						} else if ("onCancel".equals(e.getName())) {
						}
					}

					// Resets the line fields and both codes to the same new-line defaults that
					// doAfterCompose sets for an empty block code.
					private void newRecord() {
						flag.setText("INSERT");
						txtblockcode.setText("");
						txtBlockdesc.setText("");
						cmbblok.setSelectedIndex(0);
						txtcmbblok.setText("F");
						txtlenght.setText("");
						txtposition.setText("");
						txtpostRead.setText("");
						checkprefix.setChecked(false);
						txtprefix.setText("0");
						txtfixedPattern.setText("");
						txtsample.setText("");
						// Cleared together with the sample so the next blur has nothing stale to
						// strip.
						prependedPattern = "";
						txtdateformat.setText("");
					}
				});
	}
}
