/*
 * Gives the IFM screens typed calls over MyBatis. Each public method packs its String arguments
 * into a name/value map with params, and list methods also pass it through page. The map then goes
 * to list for a select or to call for a procedure update. Each call opens and closes its own
 * session from the shared Database factory, so no state is kept between calls. Count and list
 * methods come in pairs that take the same filter names, so a pager can size itself from one and
 * fill itself from the other.
 */
package id.my.berkah.hrnbox.controller;

import id.my.berkah.hrnbox.model.ListItemParameterParam;
import id.my.berkah.hrnbox.model.MrtListDtlParam;
import id.my.berkah.hrnbox.model.MrtListHdrParam;
import id.my.berkah.hrnbox.model.RpListHdrParam;
import id.my.berkah.hrnbox.model.StpListDtlPatternParam;
import id.my.berkah.hrnbox.model.StpListHdrPatternParam;
import id.my.berkah.util.Database;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;

/**
 * Data layer of the IFM screens. Statements live in ModelIFMCTLR.xml. Lists take a 1-based page
 * number and a page size; saves and expiries call pkg_hrn procedures, whose OUT parameters
 * (OutError, OutMessages and the saved ids) are written back into the map that is returned.
 */
public class ModelIFMCTLR {

	/**
	 * Counts come back as the raw list the statement selects; the caller reads the value out of
	 * that list.
	 */
	public List<Integer> getCountListItemParameter(String itemId, String seqId) {
		return list("countItemParameter", params("itemId", itemId, "seqId", seqId));
	}

	public List<ListItemParameterParam> getListItemParameter(String itemId, String seqId, String page, String pageSize) {
		return list("listItemParameter", page(params("itemId", itemId, "seqId", seqId), page, pageSize));
	}

	public Map<String, Object> doStpSaveItemParameter(String action, String id, String patternId, String position,
			String itemId, String seqId, String prompt, String randomNumber, String expiredBy, String expiredDate,
			String pattern, String type, String typeDesc, String userId) {
		return call("saveItemParameter", params("action", action, "id", id, "patternId", patternId, "position", position,
				"itemId", itemId, "seqId", seqId, "prompt", prompt, "randomNumber", randomNumber, "expiredBy", expiredBy,
				"expiredDate", expiredDate, "pattern", pattern, "type", type, "typeDesc", typeDesc, "userId", userId));
	}

	public Map<String, Object> doStpExpiredItemParameter(String itemId, String expiredDate, String userId) {
		return call("expireItemParameter", params("itemId", itemId, "expiredDate", expiredDate, "userId", userId));
	}

	public Map<String, Object> doStpSaveHdrItemPattern(String action, String id, String itemId, String seqId,
			String controlBy, String totalDigit, String patternDesc, String defaultFlag, String userId) {
		return call("saveHdrItemPattern", params("action", action, "id", id, "itemId", itemId, "seqId", seqId,
				"controlBy", controlBy, "totalDigit", totalDigit, "patternDesc", patternDesc, "defaultFlag", defaultFlag,
				"userId", userId));
	}

	/**
	 * The statement binds by map key, not by position, so this argument order does not matter to
	 * it, even though it differs from doStpExpiredItemParameter.
	 */
	public Map<String, Object> doStpExpiredItemPattern(String expiredDate, String userId, String id) {
		return call("expireItemPattern", params("expiredDate", expiredDate, "userId", userId, "id", id));
	}

	/**
	 * Every argument goes in as a String, numeric-looking ones included, so nothing is parsed or
	 * checked here before the procedure runs.
	 */
	public Map<String, Object> doStpSaveDtlItemPattern(String action, String id, String totalDigit, String controlBy,
			String itemId, String seqId, String dtlId, String blockId, String blockDesc, String lengthDigit,
			String position, String blockField, String fixedPattern, String sampleNumber, String positionRead,
			String dateFormat, String sampleCode, String blockType, String prefixSeqInc, String userId) {
		return call("saveDtlItemPattern", params("action", action, "id", id, "totalDigit", totalDigit, "controlBy",
				controlBy, "itemId", itemId, "seqId", seqId, "dtlId", dtlId, "blockId", blockId, "blockDesc", blockDesc,
				"lengthDigit", lengthDigit, "position", position, "blockField", blockField, "fixedPattern", fixedPattern,
				"sampleNumber", sampleNumber, "positionRead", positionRead, "dateFormat", dateFormat, "sampleCode",
				sampleCode, "blockType", blockType, "prefixSeqInc", prefixSeqInc, "userId", userId));
	}

	public List<Integer> getCountStpListDtlPattern(String id) {
		return list("countDtlPattern", params("id", id));
	}

	public List<StpListDtlPatternParam> getStpListDtlPattern(String id, String page, String pageSize) {
		return list("listDtlPattern", page(params("id", id), page, pageSize));
	}

	public List<Integer> getCountStpListHdrPattern(String id) {
		return list("countHdrPattern", params("id", id));
	}

	public List<StpListHdrPatternParam> getStpListHdrPattern(String id, String page, String pageSize) {
		return list("listHdrPattern", page(params("id", id), page, pageSize));
	}

	public List<MrtListHdrParam> getMrtListHdr(String blockId) {
		return list("listMrtHdr", params("blockId", blockId));
	}

	/**
	 * Shares countMrtFind and listMrtFind with the Find pair below but sets only mappingType, so
	 * seqId, patternId and mappingRefId are absent from the map the statement sees.
	 */
	public List<Integer> getCountMrtListDtl(String mappingType) {
		return list("countMrtFind", params("mappingType", mappingType));
	}

	public List<MrtListDtlParam> getMrtListDtl(String mappingType, String page, String pageSize) {
		return list("listMrtFind", page(params("mappingType", mappingType), page, pageSize));
	}

	public List<Integer> getCountMrtListFind(String mappingType, String seqId, String patternId, String mappingRefId) {
		return list("countMrtFind", params("mappingType", mappingType, "seqId", seqId, "patternId", patternId,
				"mappingRefId", mappingRefId));
	}

	public List<MrtListDtlParam> getMrtListFind(String mappingType, String seqId, String patternId,
			String mappingRefId, String page, String pageSize) {
		return list("listMrtFind", page(params("mappingType", mappingType, "seqId", seqId, "patternId", patternId,
				"mappingRefId", mappingRefId), page, pageSize));
	}

	public Map<String, Object> doGdSaveDtl(String action, String suppDeliveryId, String lineNo, String itemId,
			String poId, String po, String orderQty, String lineRemark, String status, String createdDate,
			String createdBy, String modifiedDate, String modifiedBy, String hlr, String id, String cityId, String whId,
			String orderDate, String total, String creatPeriode) {
		return call("saveGdDtl", params("action", action, "suppDeliveryId", suppDeliveryId, "lineNo", lineNo, "itemId",
				itemId, "poId", poId, "po", po, "orderQty", orderQty, "lineRemark", lineRemark, "status", status,
				"createdDate", createdDate, "createdBy", createdBy, "modifiedDate", modifiedDate, "modifiedBy",
				modifiedBy, "hlr", hlr, "id", id, "cityId", cityId, "whId", whId, "orderDate", orderDate, "total", total,
				"creatPeriode", creatPeriode));
	}

	public List<Integer> getCountRpListHdr(String buCode, String requisitionNumber, String requisitionId) {
		return list("countRpHdr", params("buCode", buCode, "requisitionNumber", requisitionNumber, "requisitionId",
				requisitionId));
	}

	public List<RpListHdrParam> getRpListHdr(String buCode, String requisitionNumber, String requisitionId,
			String page, String pageSize) {
		return list("listRpHdr", page(params("buCode", buCode, "requisitionNumber", requisitionNumber,
				"requisitionId", requisitionId), page, pageSize));
	}

	/**
	 * Builds a map from alternating name and value arguments. A name that is not a String throws
	 * ClassCastException, an odd count throws ArrayIndexOutOfBoundsException at the last name, and
	 * a repeated name keeps its later value. Null values are stored as null entries.
	 */
	private static Map<String, Object> params(Object... namesAndValues) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			map.put((String) namesAndValues[i], namesAndValues[i + 1]);
		}
		return map;
	}

	/** Adds the first and last row number (1-based, inclusive) of the page. */
	private static Map<String, Object> page(Map<String, Object> map, String page, String pageSize) {
		// Either string being null or not an integer throws NumberFormatException, and page must
		// be at least 1 for the window to start at row 1.
		int size = Integer.parseInt(pageSize);
		// Page 3 of size 10 gives first = (3 - 1) * 10 + 1 = 21 and lastRow = 21 + 10 - 1 = 30.
		int first = (Integer.parseInt(page) - 1) * size + 1;
		map.put("firstRow", first);
		map.put("lastRow", first + size - 1);
		return map;
	}

	/**
	 * Opens a session without auto-commit for one select and closes it on return or on exception;
	 * nothing is committed, since the statement only reads. The element type is inferred from the
	 * caller.
	 */
	private static <T> List<T> list(String statement, Map<String, Object> params) {
		try (SqlSession session = Database.getFactory().openSession()) {
			return session.selectList(statement, params);
		}
	}

	/**
	 * Uses an auto-commit session, so the procedure's writes are committed when update returns. If
	 * update throws, the exception propagates, the session is still closed and no map is returned.
	 * Otherwise the same params map comes back, now carrying the OUT values the mapper wrote into
	 * it.
	 */
	private static Map<String, Object> call(String statement, Map<String, Object> params) {
		try (SqlSession session = Database.getFactory().openSession(true)) {
			session.update(statement, params);
		}
		return params;
	}
}
