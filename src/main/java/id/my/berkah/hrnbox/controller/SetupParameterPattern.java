/*
 * A ZK window controller for one pattern header and the paged list of its detail rows. The header
 * holds an item, an item parameter, a control mode, a total digit, a pattern text and a default
 * flag. doAfterCompose loads the first page of details through requery, then syncs the hidden text
 * fields that mirror the combobox and the checkbox. Save, and add when no pattern id exists yet,
 * send the header to model.doStpSaveHdrItemPattern; on success the returned OutId fills txtid and
 * txtpatternid, the fields turn read-only and expired is enabled. The detail list is always
 * queried by txtid, and detail editing happens in DetailSetupParamPattern.zul, opened modally with
 * its values in the argument map.
 */
package id.my.berkah.hrnbox.controller;

import id.my.berkah.hrnbox.model.StpListDtlPatternParam;
import id.my.berkah.util.ParameterGlobal;
import id.my.berkah.util.controller.LovController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Path;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Doublebox;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Listcell;
import org.zkoss.zul.Listitem;
import org.zkoss.zul.Messagebox;
import org.zkoss.zul.Paging;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;
import org.zkoss.zul.event.PagingEvent;

public class SetupParameterPattern extends SelectorComposer<Component> {

	/** Parmeter global */
	private String[] global = ParameterGlobal.getParameterGlobal();
	/**
	 * userId comes from index 0 of the global parameter array and is passed as the acting user to
	 * each save and expire call below.
	 */
	String userId = global[0];
	String responsibilityId = global[2];

	@Wire
	Window win_setup_pattern;

	@Wire
	Button btnadd, expired;

	@Wire
	Listbox listbox;

	/**
	 * txtcmbcomtro and txtcheckboxdefault hold text copies of the combobox choice and the checkbox
	 * state, and the save calls read these texts rather than the controls. flag holds the save
	 * mode, and "INSERT" selects the branch that sends an empty id.
	 */
	@Wire
	Textbox txtitemparamid, txtitemparamdesc, 
			txtitemdesc, txtitemcode, txtitemid, txtseqid, txtcmbcomtro, 
			txtcheckboxdefault, flag, txtid, txtpattern, txtpatternid, 
			txtdisplay, txtcreatedate, txtmodifieddate, txtexperieddate, 
			txtcreatedby, txtmodifiedby, txtexpiredby, txtcomtro;

	@Wire
	Combobox cmbcomtro, cmbblock;

	@Wire
	Checkbox chkdflt;

	@Wire
	Doublebox txttotaldigit;

	@Wire
	Paging userPagingDtl;

	/**
	 * The one data access object behind the detail count, the detail page fetch, the header save
	 * and the expire action.
	 */
	ModelIFMCTLR model = new ModelIFMCTLR();

	/**
	 * Method ini akan dieksekusi pertama kali saat window ini ditampilkan.
	 */
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		requery();

		// With an empty item code the default flag text is forced to "N". Otherwise the text
		// already on the page is kept, and it decides the checkbox state a few lines below.
		if (txtitemcode.getText().isEmpty()) {
			txtcheckboxdefault.setText("N");
		} 
			
	    // Index 0 maps to control "0" with the label Total Digit. Any other index, including -1
	    // when nothing is selected, maps to "1". comboBox repeats this mapping, so both places
	    // must change together.
	    if (cmbcomtro.getSelectedIndex() == 0) {
	
		    txtcmbcomtro.setText("0");
		    txtcomtro.setText("Total Digit");
		    
	    } else {
	  
		    txtcmbcomtro.setText("1");
		    txtcomtro.setText("Lenght Digit");
	    }
	    
		// Any text other than exactly "Y", including empty, leaves the checkbox unchecked.
		if(txtcheckboxdefault.getText().equals("Y")){
			chkdflt.setChecked(true);
		}else {
			chkdflt.setChecked(false);
		}

	}

	/** Manajemn Pagging */
	private int startPageNumber = 1;
	private final int pageSize = 5;
	private int JumlahRecord = 0;

	/**
	 * Untuk pagging handler pada listbox
	 */
	@Listen("onPaging=#userPagingDtl")
	public void onPagingUserPaging(PagingEvent pe) {

		// Converts the 0-based active page to the 1-based number refresh expects: clicking the
		// third page gives 2, and refresh(3) is requested.
		startPageNumber = pe.getActivePage() + 1;
		refreshModel(startPageNumber);

	}

	private void refreshModel(int activePage) {

		// Sets the page size again before each fetch so the control and the model request both use
		// 5 rows.
		userPagingDtl.setPageSize(pageSize);

		refresh(activePage);

	}

	@Listen("onCheck=#chkdflt")
	public void doChecked() {
		// Keeps the text copy in step with the checkbox, because saveDetail and doAddEditDetail
		// send txtcheckboxdefault, not chkdflt.
		if (chkdflt.isChecked() == true) {
			txtcheckboxdefault.setText("Y");
		} else {
			txtcheckboxdefault.setText("N");
		}
	}

	/**
	 * Binding Data LOV
	 */
	@Listen("onClick=#btnitemparam")
	public void LoVItem() {

		// Configures a LovController and hands it to the shared lov.zul window under the key
		// "composerLov". The query templates carry '?' and param1/param2 markers for the LOV
		// window to fill. Selected columns 1 and 2 go to txtitemparamid and txtitemparamdesc in
		// that order, and column 0, the row number, is hidden.
		HashMap map = new HashMap();
		LovController composerLov = new LovController();

		composerLov.setQuery("select * from (select rownum as No, seq_id as " + "\"Id\"," + "prompt as " + "\"Description\" "
				+ "from table(pkg_hrn.LovItemParameter(''))" + "where (upper(seq_id) like upper('?') or "
				+ "upper(prompt) like upper('?')))" + "where No BETWEEN param1 and param2");

		composerLov.setQueryTotal(
				"select count(*) from table(pkg_hrn.LovItemParameter(''))" + "Where (upper(seq_id) like upper('%?%') or upper(prompt) like upper('%?%'))");

		composerLov.setSelectedColumn(new int[] { 1, 2 });
		composerLov.setComponentTransferData(new Textbox[] { txtitemparamid, txtitemparamdesc });
		composerLov.setHiddenColumn(new int[] { 0 });

		composerLov.setTitle("List Of Item Parameter");
		composerLov.setWidth("600px");
		composerLov.setHeight("335px");

		composerLov.setPageSize(10);

		map.put("composerLov", composerLov);
		Window w = (Window) Executions.createComponents("/fnd/lov/lov.zul", null, map);
		// Parenting the popup to this window means it is detached together with it.
		w.setParent(win_setup_pattern);
		w.doModal();
	}

	/**
	 * LOV item pattern untuk btnitempattern
	 */
	@Listen("onClick=#btnitempattern")
	public void LoVItempattern() {

		HashMap map = new HashMap();
		LovController composerLov = new LovController();

		// Escape single quotes so the parameter stays a SQL string literal
		String itemParamId = txtitemparamid.getText().replace("'", "''");

		// The item list is filtered by the item parameter already chosen in txtitemparamid, so the
		// parameter LOV should be used first; an empty parameter is sent as ''. Columns 1 to 4
		// fill txtitemid, txtitemcode, txtitemdesc and txtseqid, and columns 0, 1 and 4 are
		// hidden, so the user sees only code and description.
		composerLov.setQuery(
				"select * from (select rownum as No, item_id as " + "\"Id\"," + "item_code as " + "\"Item Code\","
						+ "item_description as " + "\"Description\"," + "seq_id " + "from table(pkg_hrn.LovItemPattern('"
						+ itemParamId + "'))" + "where (upper(item_id) like upper('?') or "
						+ "upper(item_code) like upper('?')))" + "where No BETWEEN param1 and param2");

		composerLov.setQueryTotal("select count(*) from table(pkg_hrn.LovItemPattern('" + itemParamId
				+ "'))" + "Where (upper(item_id) like upper('%?%') or upper(item_code) like upper('%?%'))");

		composerLov.setSelectedColumn(new int[] { 1, 2, 3, 4 });
		composerLov.setComponentTransferData(new Textbox[] { txtitemid, txtitemcode, txtitemdesc, txtseqid });
		composerLov.setHiddenColumn(new int[] { 0, 1, 4 });

		composerLov.setTitle("List Of Item Pattern");
		composerLov.setWidth("600px");
		composerLov.setHeight("335px");

		composerLov.setPageSize(10);

		map.put("composerLov", composerLov);
		Window w = (Window) Executions.createComponents("/fnd/lov/lov.zul", null, map);
		w.setParent(win_setup_pattern);
		w.doModal();
	}

	@Listen("onSelect=#cmbcomtro")
	public void comboBox() {

		// Same index-to-control mapping as in doAfterCompose; index 0 gives "0", every other index
		// gives "1".
		if (cmbcomtro.getSelectedIndex() == 0) {

			txtcmbcomtro.setText("0");
			txtcomtro.setText("Total Digit");
		} else {

			txtcmbcomtro.setText("1");
			txtcomtro.setText("Lenght Digit");
		}

	}

	//Untuk pattern id kosong
	@Listen("onClick=#btnadd")
	public void doAddEditDetail() {
		// When a pattern id already exists, the detail window opens directly. Its map carries
		// item, id, total digit, control mode, and the item parameter id under the key "seqid".
		if(!txtpatternid.getText().isEmpty()){
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("itemid", txtitemid.getText());
			map.put("id", txtid.getText());
			map.put("totaldigit", txttotaldigit.getText());
			map.put("controlby", txtcmbcomtro.getText());
			map.put("seqid", txtitemparamid.getText());					
			Window window = (Window) Executions.createComponents("/IFM/DetailSetupParamPattern.zul", null, map);
			window.doModal();				
		}else {

		// With no pattern id, the header is saved first, using the mode in flag and a null id. The
		// detail window then opens only if that save succeeds.
		Map<String, Object> mapper = model.doStpSaveHdrItemPattern(flag.getText(), null, txtitemid.getText(), txtitemparamid.getText(),
				txtcmbcomtro.getText(), txttotaldigit.getText(), txtpattern.getText(), txtcheckboxdefault.getText(),
				userId);

		// Success is only when OutError equals Integer 0. On success the result map is reused as
		// the window argument, so the detail window also receives the keys returned by the model
		// plus the values added here.
		if (mapper.get("OutError").equals(0)) {

			txtid.setText(mapper.get("OutId").toString());
			txtpatternid.setText(txtid.getText());
			// Locks the header fields once an id is assigned, and expired becomes usable only from
			// this point.
			this.disable();

			expired.setDisabled(false);
			
			mapper.put("itemid", txtitemid.getText());
			mapper.put("patternid", txtpatternid.getText());
			mapper.put("id", txtid.getText());
			mapper.put("totaldigit", txttotaldigit.getText());
			mapper.put("controlby", txtcmbcomtro.getText());
			mapper.put("seqid", txtitemparamid.getText());					
			Window window = (Window) Executions.createComponents("/IFM/DetailSetupParamPattern.zul", null, mapper);
			window.doModal();				

		} else {

			// On failure only the model's message is shown; txtid and txtpatternid keep their old
			// values and no detail window opens.
			Messagebox.show(mapper.get("OutMessages").toString());
		}

	}
		
	}

	/**
	 * Button Close
	 */
	@Listen("onClick=#close")
	public void CloseForm() {

		// The window is detached only when the user answers OK; Cancel leaves everything as it is.
		Messagebox.show("Are you sure want to Exit?", "Question", Messagebox.OK | Messagebox.CANCEL,
				Messagebox.QUESTION, new EventListener() {

					public void onEvent(Event e) {

						if ("onOK".equals(e.getName())) {

							win_setup_pattern.detach();
						}
					}
				});

	}

	/**
	 * Button Save
	 */
	@Listen("onClick=#save")
	public void saveDetail() {

		Messagebox.show("Are you sure want to Save?", "Question", Messagebox.OK | Messagebox.CANCEL, Messagebox.QUESTION,
				new EventListener() {

					public void onEvent(Event e) {
						if ("onOK".equals(e.getName())) {

							// INSERT sends an empty id so a new header is created. Every other
							// flag value sends txtid so the existing header is updated. Both
							// branches then handle the result in the same way.
							if (flag.getText().equals("INSERT")) {

								Map<String, Object> map = model.doStpSaveHdrItemPattern(flag.getText(), "",
										txtitemid.getText(), txtitemparamid.getText(), txtcmbcomtro.getText(),
										txttotaldigit.getText(), txtpattern.getText(), txtcheckboxdefault.getText(),
										userId);

								if (map.get("OutError").equals(0)) {

									// txtpatternid takes OutId first and txtid copies it, so both
									// hold the same id after a successful save.
									txtpatternid.setText(map.get("OutId").toString());
									txtid.setText(txtpatternid.getText());
									disable();

									expired.setDisabled(false);

									Messagebox.show(map.get("OutMessages").toString());

								} else {

									Messagebox.show(map.get("OutMessages").toString());
								}
							} else {

								Map<String, Object> map = model.doStpSaveHdrItemPattern(flag.getText(), txtid.getText(),
										txtitemid.getText(), txtitemparamid.getText(), txtcmbcomtro.getText(),
										txttotaldigit.getText(), txtpattern.getText(), txtcheckboxdefault.getText(),
										userId);

								if (map.get("OutError").equals(0)) {

									txtpatternid.setText(map.get("OutId").toString());
									txtid.setText(txtpatternid.getText());
									disable();

									expired.setDisabled(false);

									Messagebox.show(map.get("OutMessages").toString());

								} else {

									Messagebox.show(map.get("OutMessages").toString());
								}
							}

						} else if ("onCancel".equals(e.getName())) {

						}
					}
				});

	}

	// Clear Data
	@Listen("onClick=#newrecord")
	public void newRecord() {

		// Clears the header and audit fields and returns the control combobox to index 0. txtid,
		// txtpatternid, flag and chkdflt are left as they are, so the detail list still follows
		// the previous id.
		txtpattern.setText("");
		cmbcomtro.setSelectedIndex(0);
		txtitemid.setText("");
		txtitemcode.setText("");
		txtitemdesc.setText("");
		txtitemparamid.setText("");
		txtitemparamdesc.setText("");
		txttotaldigit.setText("");
		txtcheckboxdefault.setText("N");
		txtdisplay.setText("");
		txtcreatedate.setText("");
		txtmodifieddate.setText("");
		txtexperieddate.setText("");
		txtcreatedby.setText("");
		txtmodifiedby.setText("");
		txtexpiredby.setText("");
		txtcomtro.setText("");
	}

	/**
	 * Turns the listed header fields read-only. Save, add and expired remain usable.
	 */
	void disable() {

		txtpattern.setReadonly(true);
		cmbcomtro.setReadonly(true);
		txtitemid.setReadonly(true);
		txtitemcode.setReadonly(true);
		txtitemdesc.setReadonly(true);
		txtitemparamid.setReadonly(true);
		txtitemparamdesc.setReadonly(true);
		txttotaldigit.setReadonly(true);
		txtcheckboxdefault.setReadonly(true);
		txtdisplay.setReadonly(true);
		txtcreatedate.setReadonly(true);
		txtmodifieddate.setReadonly(true);
		txtexperieddate.setReadonly(true);
		txtcreatedby.setReadonly(true);
		txtmodifiedby.setReadonly(true);
		txtexpiredby.setReadonly(true);
	}

	@Listen("onClick=#expired")
	public void expireData() {

		Messagebox.show("Are you sure want to Expired?", "Question", Messagebox.OK | Messagebox.CANCEL,
				Messagebox.QUESTION, new EventListener() {

					public void onEvent(Event e) {

						// Expiry runs only after OK and only when an item code is present. It
						// sends the expired date text, userId and txtid, and shows the model's
						// message in both outcomes.
						if ("onOK".equals(e.getName())) {

							if (!txtitemcode.getText().equals("")) {

								Map<String, Object> map = model.doStpExpiredItemPattern(txtexperieddate.getText(),
										userId, txtid.getText());

								if (map.get("OutError").toString().equals(0)) {

									Messagebox.show(map.get("OutMessages").toString());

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
	 * Passes the current pattern id to the list window and detaches this window before showing the
	 * list modally, so only the list remains open.
	 */
	@Listen("onClick=#viewlist")
	public void ListPattern() {

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("patternid", txtpatternid.getText());

		Window w = (Window) Executions.createComponents("/IFM/ListSetupPattern.zul", null, map);
		win_setup_pattern.detach();
		w.doModal();

	}

	// Start From Here Untuk Page Detail (Page)
	@Listen("onClick=#refresh")
	public void requery() {

		// Counts the detail rows for txtid, resets the paging to the first page with that total,
		// and loads page 1. A count of 12 with page size 5 gives 3 pages.
		List<Integer> jumlahRecord = model.getCountStpListDtlPattern(txtid.getValue());

		if (!jumlahRecord.isEmpty()) {
			JumlahRecord = jumlahRecord.get(0);
		}

		Path pg = new Path("/win_setup_pattern");
		// The paging control is found by the path /win_setup_pattern/userPagingDtl inside the
		// window's ID space.
		Paging page = (Paging) new Path(pg, "userPagingDtl").getComponent();
		page.setPageSize(pageSize);
		page.setTotalSize(JumlahRecord);
		page.setActivePage(0);

		refresh(1);
	}

	private void refresh(int activePage) {
		// Existing rows are removed first, otherwise each page change would append to the old
		// rows.
		listbox.getItems().clear();
		// The 1-based page number and the page size are sent as strings. Showing the second page
		// requests "2" with "5".
		List<StpListDtlPatternParam> stpListDtlPatternParams = model.getStpListDtlPattern(txtid.getValue(),
				"" + activePage, "" + pageSize);
		for (StpListDtlPatternParam stpListDtlPatternParam : stpListDtlPatternParams) {
			Listcell dtlid = new Listcell();
			Listcell id1 = new Listcell();
			Listcell blockid = new Listcell();
			Listcell blockdesc = new Listcell();
			Listcell samplecode = new Listcell();
			Listcell lengthdigit = new Listcell();
			Listcell positon = new Listcell();
			Listcell blocktype = new Listcell();
			Listcell blocktypedesc = new Listcell();
			Listcell fixedpattern = new Listcell();
			Listcell samplenumber = new Listcell();
			Listcell positionread = new Listcell();
			Listcell dateformat = new Listcell();
			Listcell blockfield = new Listcell();
			Listcell createby = new Listcell();
			Listcell createdate = new Listcell();
			Listcell modifyby = new Listcell();
			Listcell modifydate = new Listcell();
			Listcell expiredby = new Listcell();
			Listcell expireddate = new Listcell();
			Listcell prefix = new Listcell();
			Checkbox prefixseqinc = new Checkbox();

			// The prefix cell shows both the raw label and a checkbox. The label "0" gives
			// unchecked and any other value gives checked; the checkbox is always disabled, so it
			// only displays the value.
			prefixseqinc.setParent(prefix);

			dtlid.setLabel(stpListDtlPatternParam.getDtlid());
			id1.setLabel(stpListDtlPatternParam.getId());
			blockid.setLabel(stpListDtlPatternParam.getBlockid());
			blockdesc.setLabel(stpListDtlPatternParam.getBlockdesc());
			samplecode.setLabel(stpListDtlPatternParam.getSamplecode());
			lengthdigit.setLabel(stpListDtlPatternParam.getLengthdigit());
			positon.setLabel(stpListDtlPatternParam.getPositon());
			blocktype.setLabel(stpListDtlPatternParam.getBlocktype());
			blocktypedesc.setLabel(stpListDtlPatternParam.getBlocktypedesc());
			fixedpattern.setLabel(stpListDtlPatternParam.getFixedpattern());
			samplenumber.setLabel(stpListDtlPatternParam.getSamplenumber());
			positionread.setLabel(stpListDtlPatternParam.getPositionread());
			dateformat.setLabel(stpListDtlPatternParam.getDateformat());
			blockfield.setLabel(stpListDtlPatternParam.getBlockfield());
			createby.setLabel(stpListDtlPatternParam.getCreateby());
			createdate.setLabel(stpListDtlPatternParam.getCreatedate());
			modifyby.setLabel(stpListDtlPatternParam.getModifyby());
			modifydate.setLabel(stpListDtlPatternParam.getModifydate());
			expiredby.setLabel(stpListDtlPatternParam.getExpiredby());
			expireddate.setLabel(stpListDtlPatternParam.getExpireddate());
			prefix.setLabel(stpListDtlPatternParam.getPrefixseqinc());

			if (prefix.getLabel().equals("0")) {

				prefixseqinc.setChecked(false);
				prefixseqinc.setDisabled(true);

			} else {
				prefixseqinc.setChecked(true);
				prefixseqinc.setDisabled(true);

			}

			// The order of appendChild calls fixes the child indexes 0 to 20 that both click
			// handlers read. Adding or reordering cells means updating those indexes too.
			Listitem listitem = new Listitem();
			listitem.appendChild(dtlid);
			listitem.appendChild(id1);
			listitem.appendChild(blockid);
			listitem.appendChild(blockdesc);
			listitem.appendChild(samplecode);
			listitem.appendChild(lengthdigit);
			listitem.appendChild(positon);
			listitem.appendChild(blocktype);
			listitem.appendChild(blocktypedesc);
			listitem.appendChild(fixedpattern);
			listitem.appendChild(samplenumber);
			listitem.appendChild(positionread);
			listitem.appendChild(dateformat);
			listitem.appendChild(blockfield);
			listitem.appendChild(createby);
			listitem.appendChild(createdate);
			listitem.appendChild(modifyby);
			listitem.appendChild(modifydate);
			listitem.appendChild(expiredby);
			listitem.appendChild(expireddate);
			listitem.appendChild(prefix);

			// Single click shows the sample code of the row
			listitem.addEventListener(Events.ON_CLICK, new EventListener() {
				public void onEvent(Event t) throws Exception {

					// Index 4 is the samplecode cell, which a single click copies into txtdisplay.
					String samplecode = ((Listcell) t.getTarget().getChildren().get(4)).getLabel();

					txtdisplay.setText(samplecode);
				}
			});

			listitem.addEventListener(Events.ON_DOUBLE_CLICK, new EventListener() {
				public void onEvent(Event t) throws Exception {

					// Reads all 21 cell labels back by position. Index 20 is the prefix label
					// text, not the checkbox state.
					String dtlid = ((Listcell) t.getTarget().getChildren().get(0)).getLabel();
					String id1 = ((Listcell) t.getTarget().getChildren().get(1)).getLabel();
					String blockid = ((Listcell) t.getTarget().getChildren().get(2)).getLabel();
					String blockdesc = ((Listcell) t.getTarget().getChildren().get(3)).getLabel();
					String samplecode = ((Listcell) t.getTarget().getChildren().get(4)).getLabel();
					String lengthdigit = ((Listcell) t.getTarget().getChildren().get(5)).getLabel();
					String positon = ((Listcell) t.getTarget().getChildren().get(6)).getLabel();
					String blocktype = ((Listcell) t.getTarget().getChildren().get(7)).getLabel();
					String blocktypedesc = ((Listcell) t.getTarget().getChildren().get(8)).getLabel();
					String fixedpattern = ((Listcell) t.getTarget().getChildren().get(9)).getLabel();
					String samplenumber = ((Listcell) t.getTarget().getChildren().get(10)).getLabel();
					String positionread = ((Listcell) t.getTarget().getChildren().get(11)).getLabel();
					String dateformat = ((Listcell) t.getTarget().getChildren().get(12)).getLabel();
					String blockfield = ((Listcell) t.getTarget().getChildren().get(13)).getLabel();
					String createby = ((Listcell) t.getTarget().getChildren().get(14)).getLabel();
					String createdate = ((Listcell) t.getTarget().getChildren().get(15)).getLabel();
					String modifyby = ((Listcell) t.getTarget().getChildren().get(16)).getLabel();
					String modifydate = ((Listcell) t.getTarget().getChildren().get(17)).getLabel();
					String expiredby = ((Listcell) t.getTarget().getChildren().get(18)).getLabel();
					String expireddate = ((Listcell) t.getTarget().getChildren().get(19)).getLabel();
					String prefixseqinc = ((Listcell) t.getTarget().getChildren().get(20)).getLabel();

					form(dtlid, id1, blockid, blockdesc, samplecode, lengthdigit, positon, blocktype, blocktypedesc,
							fixedpattern, samplenumber, positionread, dateformat, blockfield, createby, createdate,
							modifyby, modifydate, expiredby, expireddate, prefixseqinc);
				}
			});
			listbox.appendChild(listitem);
		}
	}

	/**
	 * Puts the row values into a map and opens the detail window modally. Unlike the add button,
	 * the row id goes under "id", dtlid is included, and the window is not parented to this one.
	 */
	void form(String dtlid, String id1, String blockid, String blockdesc, String samplecode, String lengthdigit,
			String positon, String blocktype, String blocktypedesc, String fixedpattern, String samplenumber,
			String positionread, String dateformat, String blockfield, String createby, String createdate,
			String modifyby, String modifydate, String expiredby, String expireddate, String prefixseqinc) {

		Map<String, Object> map = new HashMap<String, Object>();

		map.put("dtlid", dtlid);
		map.put("id", id1);
		map.put("blockid", blockid);
		map.put("blockdesc", blockdesc);
		map.put("samplecode", samplecode);
		map.put("lengthdigit", lengthdigit);
		map.put("positon", positon);
		map.put("blocktype", blocktype);
		map.put("blocktypedesc", blocktypedesc);
		map.put("fixedpattern", fixedpattern);
		map.put("samplenumber", samplenumber);
		map.put("positionread", positionread);
		map.put("dateformat", dateformat);
		map.put("blockfield", blockfield);
		map.put("createby", createby);
		map.put("createdate", createdate);
		map.put("modifyby", modifyby);
		map.put("modifydate", modifydate);
		map.put("expiredby", expiredby);
		map.put("expireddate", expireddate);
		map.put("prefixseqinc", prefixseqinc);

		Window w = (Window) Executions.createComponents("/IFM/DetailSetupParamPattern.zul", null, map);
		w.doModal();
	}

}
