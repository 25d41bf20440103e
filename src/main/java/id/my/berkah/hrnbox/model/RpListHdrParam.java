/*
 * Carries one row returned by ModelIFMCTLR.getRpListHdr, the paged list filtered by bu code,
 * requisition number and requisition id. Fields are Strings with getters only. The status and the
 * processed, cancelled and approve dates reach callers as text, and any field the select does not
 * fill stays null.
 */
package id.my.berkah.hrnbox.model;

/** One row of a list query; MyBatis fills the fields from the mapper's result columns. */
public class RpListHdrParam {
	private String buid;
	private String bucode;
	private String budescription;
	private String id;
	private String requisitionid;
	private String requisitionnumber;
	private String requisitiondate;
	private String processeddate;
	private String processedby;
	private String cancelleddate;
	private String cancelledby;
	private String approveby;
	private String approvedate;
	private String requisitionstatus;

	public String getBuid() { return buid; }
	public String getBucode() { return bucode; }
	public String getBudescription() { return budescription; }
	public String getId() { return id; }
	public String getRequisitionid() { return requisitionid; }
	public String getRequisitionnumber() { return requisitionnumber; }
	public String getRequisitiondate() { return requisitiondate; }
	public String getProcesseddate() { return processeddate; }
	public String getProcessedby() { return processedby; }
	public String getCancelleddate() { return cancelleddate; }
	public String getCancelledby() { return cancelledby; }
	public String getApproveby() { return approveby; }
	public String getApprovedate() { return approvedate; }
	public String getRequisitionstatus() { return requisitionstatus; }
}
