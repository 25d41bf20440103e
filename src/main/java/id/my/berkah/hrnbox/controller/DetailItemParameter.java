/*
 * Backs a ZK dialog for entering or editing one item parameter record. After composing, it picks
 * INSERT or UPDATE by whether a number type is present, and lines the pattern checkbox up with the
 * pattern code. Three buttons open the same modal lookup page, each configured with its own query
 * and target textboxes. Choosing a number type clears the chosen pattern, because the pattern
 * lookup is filtered by that type. Save and expire ask for confirmation, pass textbox values and
 * the global user id to ModelIFMCTLR, and read OutError and OutMessages from the returned map; the
 * flag textbox carries the mode from composing through to save.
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
import org.zkoss.zul.Button;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

public class DetailItemParameter extends SelectorComposer<Component> {
	private String[] global = ParameterGlobal.getParameterGlobal();
	/**
	 * Index 0 of the global parameters supplies the user id sent with every save and expire call.
	 */
	String userId = global[0];
	String responsibilityId = global[2];

	@Wire
	Window win_dtl_Item_parameter;
	@Wire
	Textbox txtseqode;
	@Wire
	Textbox txtseqdesc;
	@Wire
	Textbox txtpatcode;
	@Wire
	Textbox txtpatdesc;
	@Wire
	Textbox txttypedesc;
	@Wire
	Textbox txttypecode;
	/**
	 * Holds "INSERT" or "UPDATE"; it is set in doAfterCompose and newRecord and passed as the
	 * first argument of the save call.
	 */
	@Wire
	Textbox flag;
	@Wire
	Textbox txtid;
	@Wire
	Textbox txtpatternid;
	@Wire
	Textbox txtitemid;
	@Wire
	Textbox txtexpiredby;
	@Wire
	Textbox txtexpireddate;
	@Wire
	Textbox txtmodifiedby;
	@Wire
	Textbox txtcreatedby;
	@Wire
	Textbox txtmodifieddate;
	@Wire
	Textbox txtcreatedate;
	@Wire
	Textbox txtposition;
	@Wire
	Textbox txtnum;

	@Wire
	Checkbox chkpattern;
	@Wire
	Button btnpattern;
	
	ModelIFMCTLR model = new ModelIFMCTLR();

	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		

		// An empty number type means a new record, so the pattern is forced off and both pattern
		// controls stay disabled until LovNumberType is used.
		if (txtseqode.getText().isEmpty()) {
			flag.setText("INSERT");
			txtpatcode.setText("0");
			chkpattern.setChecked(false);
			btnpattern.setDisabled(true);
			chkpattern.setDisabled(true);
		} else {
			flag.setText("UPDATE");
		}

		// Normalises the pattern code to "0" or "1" and syncs the checkbox. Any value other than
		// "0" checks the box, including an empty one in update mode, so a loaded code of "2" ends
		// up as "1".
		if (txtpatcode.getText().equals("0")) {
			chkpattern.setChecked(false);
		} else {
			chkpattern.setChecked(true);
		}
		if (chkpattern.isChecked()) {
			txtpatcode.setText("1");
		} else {
			txtpatcode.setText("0");
		}
	
	}

	@Listen("onClick=#btnseq") 
	public void LovNumberType() {

		HashMap<String, Object> map = new HashMap<String, Object>();
		LovController composerLov = new LovController();
		// The '?' search markers and the param1/param2 row bounds are left in the query text
		// handed to the lookup controller; the outer query numbers rows with rownum so a page can
		// be cut by No.
		composerLov.setQuery(
				"select * from (select rownum as No, seq_id as \"Number Type\", prompt as \"Description\" from table(pkg_hrn.LovNumberType(''))"
						+ "where (upper(seq_id) like upper('?') or upper(prompt) like upper('?')))"

						+ "where No BETWEEN param1 and param2");
		// The count query wraps the search term in %, unlike the row query above.
		composerLov.setQueryTotal("select count(*) from table(pkg_hrn.LovNumberType(''))" + "Where (upper(seq_id) like upper('%?%') or upper(prompt) like upper('%?%'))");
		// Columns 1 and 2, number type and description, are mapped in order to txtseqode and
		// txtseqdesc; column 0, the row number, is hidden.
		composerLov.setSelectedColumn(new int[] { 1, 2 });
		composerLov.setComponentTransferData(new Textbox[] {txtseqode, txtseqdesc });
		composerLov.setHiddenColumn(new int[] { 0 });
		// The pattern lookup is filtered by the number type, so the pattern chosen for the
		// previous type is cleared here, and the pattern code follows the unchecked box.
		txtpatternid.setText("");
		txtpatdesc.setText("");
		chkpattern.setChecked(false);
		txtpatcode.setText("0");
		composerLov.setTitle("List Of Number Type");
		composerLov.setWidth("600px");
		composerLov.setHeight("335px");
		composerLov.setPageSize(10);
		map.put("composerLov", composerLov);
		// Every lookup opens the same lov.zul page, which gets its configuration through the
		// composerLov entry of the argument map.
		Window w = (Window) Executions.createComponents("/fnd/lov/lov.zul", null, map);
		w.setParent(win_dtl_Item_parameter);
		// The pattern controls are enabled before the modal opens, so they become usable even if
		// the lookup is closed without a choice.
		btnpattern.setDisabled(false);
		chkpattern.setDisabled(false);
		w.doModal();
	}
	
	@Listen("onClick=#btnpattern")
	public void LOVPattern() {

		HashMap<String, Object> map = new HashMap<String, Object>();
		LovController composerLov = new LovController();
		// quotes are doubled so the number type stays inside the SQL string literal
		composerLov.setQuery(
				"select * from (select rownum as No, id as \"Pattern Id\",pattern_desc as \"Pattern Desc\" from table(pkg_hrn.LovPattern('"+ txtseqode.getText().replace("'", "''") + "','"+ ""+"'))"
						+ "where (upper(id) like upper('?') or upper(pattern_desc) like upper('?')))"

						+ "where No BETWEEN param1 and param2");
		composerLov.setQueryTotal("select count(*) from table(pkg_hrn.LovPattern('"+txtseqode.getText().replace("'", "''")+"','"+""+"'))" + "Where (upper(id) like upper('%?%') or upper(pattern_desc) like upper('%?%'))");
		composerLov.setSelectedColumn(new int[] { 1, 2 });
		// The chosen pattern goes to txtpatternid and txtpatdesc, the same fields LovNumberType
		// clears when the number type changes.
		composerLov.setComponentTransferData(new Textbox[] {txtpatternid, txtpatdesc });
		composerLov.setHiddenColumn(new int[] { 0 });
		composerLov.setTitle("List Of Pattern");
		composerLov.setWidth("600px");
		composerLov.setHeight("335px");
		composerLov.setPageSize(10);
		map.put("composerLov", composerLov);
		Window w = (Window) Executions.createComponents("/fnd/lov/lov.zul", null, map);
		w.setParent(win_dtl_Item_parameter);
		w.doModal();
	}
	
	@Listen("onClick=#btntype")
	public void LOVType() {

		HashMap<String, Object> map = new HashMap<String, Object>();
		LovController composerLov = new LovController();
		composerLov.setQuery(
				"select * from (select rownum as No, id as \"Id\",pattern_desc as \"Type Description\" from table(pkg_hrn.LovType())"
						+ "where (upper(id) like upper('?') or upper(pattern_desc) like upper('?')))"
						+ "where No BETWEEN param1 and param2");
		composerLov.setQueryTotal("select count(*) from table(pkg_hrn.LovType())" + "Where (upper(id) like upper('%?%') or upper(pattern_desc) like upper('%?%'))");
		composerLov.setSelectedColumn(new int[] { 1, 2 });
		// The type id and description are mapped in order to txttypecode and txttypedesc.
		composerLov.setComponentTransferData(new Textbox[] {txttypecode, txttypedesc });
		composerLov.setHiddenColumn(new int[] { 0 });
		composerLov.setTitle("List Of Type");
		composerLov.setWidth("600px");
		composerLov.setHeight("335px");
		composerLov.setPageSize(10);
		map.put("composerLov", composerLov);
		Window w = (Window) Executions.createComponents("/fnd/lov/lov.zul", null, map);
		w.setParent(win_dtl_Item_parameter);
		w.doModal();
	}

	@Listen("onClick=#close")
	public void CloseForm() {
		// The window is detached only on OK; cancelling leaves the form and all its values as they
		// are.
		Messagebox.show("Are you sure want to Exit?", "Question", Messagebox.CANCEL | Messagebox.OK,
				Messagebox.QUESTION, new EventListener() {
					public void onEvent(Event e) {
						if ("onOK".equals(e.getName())) {
							win_dtl_Item_parameter.detach();
						}
					}
				});
	}

	@Listen("onClick=#save")
	public void saveDetail() {
		Messagebox.show("Are you sure want to Save?", "Question", Messagebox.CANCEL | Messagebox.OK,
				Messagebox.QUESTION, new EventListener() {
					@SuppressWarnings("deprecation")
					public void onEvent(Event e) {
						if ("onOK".equals(e.getName())) {
							// Both branches make the same call, and the mode reaches the model
							// through flag's text. Only an Integer zero in OutError counts as
							// success, after which the form is cleared for another insert; on
							// failure the values stay so they can be corrected.
							if (flag.getText().equals("INSERT")) {
								Map<String, Object> map = model.doStpSaveItemParameter(flag.getText(), txtid.getText(), 
										txtpatternid.getText(), txtposition.getText(), txtitemid.getText(),
										txtseqode.getText(), txtseqdesc.getText(), txtnum.getText(), txtexpiredby.getText(),
										txtexpireddate.getText(), txtpatcode.getText(), txttypecode.getText(),
										txttypedesc.getText(), userId);
								if (map.get("OutError").equals(0)) {
									Messagebox.show(map.get("OutMessages").toString());
									newRecord();
								} else {
									Messagebox.show(map.get("OutMessages").toString());
								}
							} else {
								Map<String, Object> map = model.doStpSaveItemParameter(flag.getText(), txtid.getText(), 
										txtpatternid.getText(), txtposition.getText(), txtitemid.getText(),
										txtseqode.getText(), txtseqdesc.getText(), txtnum.getText(), txtexpiredby.getText(),
										txtexpireddate.getText(), txtpatcode.getText(), txttypecode.getText(),
										txttypedesc.getText(), userId);
								if (map.get("OutError").equals(0)) {
									Messagebox.show(map.get("OutMessages").toString());
									newRecord();
								} else {
									Messagebox.show(map.get("OutMessages").toString());
								}
							}
						} else if ("onCancel".equals(e.getName())) {
						}
					}
				});
	}

	@Listen("onClick=#expired")
	public void expireData() {
		Messagebox.show("Are you sure want to Expire?", "Question", Messagebox.CANCEL | Messagebox.OK,
				Messagebox.QUESTION, new EventListener() {
					@SuppressWarnings("deprecation")
					public void onEvent(Event e) {
						if ("onOK".equals(e.getName())) {
							System.out.println(txtitemid.getText());
							System.out.println(txtexpireddate.getText());
							System.out.println(userId);
							// Expiring needs an expired date. With one, the item id, date and user
							// id go to the model and success closes the window; OutError is
							// compared through toString, so an Integer 0 and the text "0" both
							// count as success.
							if (!txtexpireddate.getText().isEmpty()) {
								Map<String, Object> map = model.doStpExpiredItemParameter(txtitemid.getText(), txtexpireddate.getText(), userId);
								if (map.get("OutError").toString().equals("0")) {
									Messagebox.show(map.get("OutMessages").toString());
									win_dtl_Item_parameter.detach();
								} else {
									Messagebox.show(map.get("OutMessages").toString());
								}
							} else {
								Messagebox.show("Data Kosong");
							}
						} else if ("onCancel".equals(e.getName())) {
						}
					}
				});
	}
	/**
	 * Clears every field and returns to INSERT mode. The pattern code goes back to "0" to match
	 * the unchecked box, while the enabled state of the pattern controls is left as it is.
	 */
	public void newRecord() {
		txtseqode.setText("");
		txtseqdesc.setText("");
		txtpatcode.setText("0");
		txtpatdesc.setText("");
		txttypedesc.setText("");
		txttypecode.setText("");
		flag.setText("INSERT");
		txtid.setText("");
		txtpatternid.setText("");
		txtposition.setText("");
		txtitemid.setText("");
		txtnum.setText("");
		txtexpiredby.setText("");
		txtexpireddate.setText("");
		txtcreatedate.setText("");
		txtmodifieddate.setText("");
		txtcreatedby.setText("");
		txtmodifiedby.setText("");
		chkpattern.setChecked(false);
	}
	
	@Listen("onCheck=#chkpattern")
	public void doChecked() {
		// Keeps txtpatcode in step with the checkbox, since the code, not the checkbox, is what
		// gets sent on save.
		if (chkpattern.isChecked()) {
			txtpatcode.setText("1");
		} else {
			txtpatcode.setText("0");
		}
	}
}
