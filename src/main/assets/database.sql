-- Run once by DataRepository.onCreate: the steps of each category, in order.
CREATE TABLE contain_item (category_id TEXT NOT NULL, step INTEGER NOT NULL, image TEXT NOT NULL);
INSERT INTO contain_item VALUES ('1', 1, 'lion/1.png');
INSERT INTO contain_item VALUES ('1', 2, 'lion/2.png');
INSERT INTO contain_item VALUES ('1', 3, 'lion/3.png');
INSERT INTO contain_item VALUES ('1', 4, 'lion/4.png');
